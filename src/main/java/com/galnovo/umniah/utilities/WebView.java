/*
 * A fragment that shows a web view with JavaScript enabled and, as soon as its view is created,
 * asks for the video list. When the reply arrives, the link of the first entry among the first two
 * with Faisali_enabled 1 is loaded into the web view. If neither entry qualifies, a no-match
 * message is shown instead. ButterKnife.bind is called on the inflated view before the web view's
 * settings are used.
 */
package com.galnovo.umniah.utilities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;

import java.util.HashMap;

import api.models.VideoListResponse;
import app.network.callbacks.SubscriptionCallback;
import listeners.ResponseCallback;

/**
 * Live-match page: loads the stream of the running match into a web view, picked from the video
 * list as LiveStreamActivity does (the first of the first two entries with Faisali_enabled 1).
 */
public class WebView extends Fragment {

    public android.webkit.WebView webView;

    public WebView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        ButterKnife.bind(this, view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        new ConnectionManager().request(getActivity(), "https://api.sports.example/v1/video/videolist",
                new HashMap<String, String>(), new SubscriptionCallback(new SportsManager(), new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        VideoListResponse videos = (VideoListResponse) response;
                        // A reply that arrives without a web view, without a response or without
                        // data stops here, and then neither a page nor a message is shown.
                        if (webView == null || videos == null || videos.data == null) return;
                        // Only the first two entries are looked at. With five entries where only
                        // the third has Faisali_enabled 1, nothing is loaded and the message is
                        // shown. An empty list also leads straight to the message.
                        for (int i = 0; i < Math.min(2, videos.data.size()); i++) {
                            if (videos.data.get(i).Faisali_enabled == 1) {
                                webView.loadUrl(videos.data.get(i).video_link);
                                return;
                            }
                        }
                        // Reached when none of the first two entries is enabled.
                        InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.dont_have_match));
                    }
                }));
        return view;
    }
}
