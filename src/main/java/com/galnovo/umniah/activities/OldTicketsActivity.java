/*
 * Screen that reads the saved login phone, rewrites a leading local prefix into international
 * form, stores the result as the session's service phone and flips the progress bar. Its back
 * arrow only finishes the screen, while the system back key reopens CustomerCareActivity first.
 */
package com.galnovo.umniah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.SessionHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OldTicketsActivity extends AppCompatActivity {


    ProgressBar progressBar;
    List<Object> list = new ArrayList<>();
    ListView listView;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_tickets);
        getSupportActionBar().hide();
        TextView ttl = (TextView) findViewById(R.id.screenTitle);
        ttl.setText("ملاحظات سابقة");
        ImageButton button = (ImageButton) findViewById(R.id.bck);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.list);
        webView = (WebView) findViewById(R.id.web);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        try {
            loadTickets();
        } catch (JSONException | ParseException e) {
        }
    }

    public void loadTickets() throws JSONException, ParseException {
        // Falls back to the text "no phone" when no number is saved; that value lacks the prefix,
        // so it is stored unchanged.
        String phone = this.getSharedPreferences(SessionHelper.PREFS_NAME, MODE_PRIVATE).getString(SessionHelper.PHONE_KEY, "no phone");
        // Local "078" prefix becomes the international "96278" form
        if (phone.startsWith("078")) {
            // Drops the three prefix characters, so "078XXXXXXX" becomes "96278XXXXXXX".
            phone = "96278" + phone.substring(3);
        }
        SessionHelper.setServicePhone(phone);
        toggleProgress();
    }

    /**
     * Toggles between VISIBLE and INVISIBLE; loadTickets makes the only call, so the bar ends
     * opposite to its starting state.
     */
    void toggleProgress() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Starts CustomerCareActivity before finishing, so the system back key lands on the contact
     * form, whereas the bck button only calls finish.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, CustomerCareActivity.class));
        finish();
    }
}
