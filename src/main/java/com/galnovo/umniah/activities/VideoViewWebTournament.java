/*
 * Shows the live-stream layout as a plain Activity, with no logic beyond setting the content view
 * and ignoring the back button.
 */
package com.galnovo.umniah.activities;

import android.app.Activity;
import android.os.Bundle;

import com.galnovo.umniah.faisaly.R;

public class VideoViewWebTournament extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_stream);
    }

    @Override
    public void onBackPressed()
    {
        // Back navigation is disabled on this screen.
    }
}
