/*
 * Plays a video named in the launching intent and lists its related items. The v_id extra is
 * reduced to a bare video id, and the related_content extra is parsed into numeric ids. Each id is
 * fetched with its own SportsManager request, and its YouTubeHMSCallback fills the listView. The
 * player view is initialized at once; its onReady listener loads the video from the start, and the
 * player is released in onDestroy.
 */
package com.galnovo.umniah.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import java.util.ArrayList;

public class YouTubeHMSFragmentActivity extends ParentActivity
{
    public YouTubePlayerView playerView;
    public String videoId, videoLink, idsText;
    public ArrayList<Integer> idList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_hms_video);

        int newsId = getIntent().getIntExtra("id", 0);
        int userId = getSharedPreferences("faisaly",0).getInt("USER_ID", 0);
        videoLink = getIntent().getStringExtra("v_id");
        idsText = getIntent().getStringExtra("related_content");

        if (videoLink != null)
        {
            // Keeps the text after the first = up to any &: watch?v=XyZ&list=L1 gives XyZ, and a
            // link ending in = gives an empty id.
            if(videoLink.contains("="))
                videoId = videoLink.split("=", 2)[1].split("&")[0];
            else
                videoId = videoLink;
        }

        if(idsText != null)
        {
            // Spaces are removed first, so " 12, x ,34" becomes "12,x,34"; x fails to parse and is
            // skipped, leaving ids 12 and 34.
            idsText = idsText.replace(" ", "");
            String[] items = idsText.split(",");

            for (String item : items)
            {
                try
                {
                    int n = Integer.parseInt(item);
                    idList.add(n);
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
            }

            // Sends one request per parsed id, each with a new SportsManager; an empty or
            // all-invalid list sends none.
            for (int pulledId : idList)
            {
                SportsManager sportsManager = new SportsManager();
                sportsManager.getContent(this, pulledId, new YouTubeHMSCallback(YouTubeHMSFragmentActivity.this));
            }
        }

        int flag = getIntent().getIntExtra("screen",0);
        // Only a screen extra of exactly 1 forces landscape; any other value, or no extra, leaves
        // the orientation alone.
        if(flag == 1)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        playerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        playerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(final YouTubePlayer youTubePlayer) {
                AbstractYouTubePlayerListener youTubePlayerListener = new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {

                        // videoId is read when the player becomes ready; if v_id was absent it is
                        // still null at that point.
                        youTubePlayer.loadVideo(videoId, 0);
                    }
                };
                youTubePlayer.addListener(youTubePlayerListener);
            }
        }, true);
    }

    @Override
    public void onDestroy ()
    {
        // The player is released before the activity's own teardown in super.onDestroy.
        playerView.release();
        super.onDestroy();
    }

    @Override
    public void onPause ()
    {
        // The player is released in onDestroy only, so it still plays after a pause and resume.
        super.onPause();
    }
}
