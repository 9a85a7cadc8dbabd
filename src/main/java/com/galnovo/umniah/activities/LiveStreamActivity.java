/*
 * Hosts a WebView set up for JavaScript and, when online, requests the video list. The response
 * goes to a LiveStreamResponseHandler that is given this activity. Offline, it shows a
 * no-connection dialog whose listener is a LandingRedirectListener, and no request is made. The
 * WebView is destroyed together with the activity.
 */
package com.galnovo.umniah.activities;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.LandingRedirectListener;
import app.callbacks.LiveStreamResponseHandler;
import app.network.callbacks.SubscriptionCallback;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import java.util.HashMap;

public class LiveStreamActivity extends FragmentActivity {


    public WebView webView;
    public String currentUrl = "";

    public static final int DEFAULT_STATE = 0;

    @Override
    public void onBackPressed() {

        // Back closes this screen and returns to the LandingActivity below it (a new one would
        // rerun its start-up requests).
        finish();
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream);


        webView = findViewById(R.id.webView);
        // Enables content-provider URLs, JavaScript and on-demand plugins for pages loaded into
        // the view.
        webView.getSettings().setAllowContentAccess(true);


        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);

        webView.getSettings().setJavaScriptEnabled(true);



        // Without a connection no request is made; the dialog's listener decides what follows.
        if (!AppUtils2.isOnline(this)) {
            InfoDialogHelper.showInfoDialogWithListener(this, this.getString(R.string.internet_no_connect), new LandingRedirectListener(this));


        } else {

            AppUtils2.setup(this, this);

            SportsManager manager = new SportsManager();
            // The request runs with the application context rather than the activity, and with no
            // headers.
            Context applicationContext = getApplicationContext();
            LiveStreamResponseHandler handler = new LiveStreamResponseHandler(this);
            HashMap<String, String> headers = new HashMap<String, String>();

            new ConnectionManager().request(applicationContext, "https://api.sports.example/v1/video/videolist", headers, new SubscriptionCallback(manager, handler));

        }
    }


    @Override
    public void onDestroy() {
        webView.destroy();
        webView.clearHistory();
        super.onDestroy();
    }
}
