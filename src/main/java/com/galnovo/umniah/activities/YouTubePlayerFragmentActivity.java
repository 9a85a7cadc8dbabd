/*
 * Plays a video named in the launching intent and lists its related items under the player. The
 * v_id extra is turned into a video id, and the related_content extra into numeric ids. Each id is
 * fetched by its own SportsManager request, which YouTubePlayerCallback turns into a row in
 * listView. The player view is initialized immediately, and its onReady listener loads videoId
 * from the start. The player is released in onDestroy.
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

public class YouTubePlayerFragmentActivity extends ParentActivity
{
    public YouTubePlayerView playerView;
    public String videoId, videoLink, idsText;
    /**
     * Numeric ids parsed from related_content; only values that Integer.parseInt accepts are
     * added.
     */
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
            // Takes the text after the first "=" up to any "&": "watch?v=abc123" gives "abc123". A
            // bare id is used as is. With no extra, videoId stays null.
            if(videoLink.contains("="))
                videoId = videoLink.split("=", 2)[1].split("&")[0];
            else
                videoId = videoLink;
        }

        if(idsText != null)
        {
            // Spaces are stripped before splitting, so "5, 7,abc" becomes "5,7,abc" and gives ids
            // 5 and 7; an empty item from ",," is also skipped.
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

            // One getContent call per id, each with a fresh SportsManager; with no valid ids no
            // request is made.
            for (int pulledId : idList)
            {
                SportsManager sportsManager = new SportsManager();
                sportsManager.getContent(this, pulledId, new YouTubePlayerCallback(YouTubePlayerFragmentActivity.this));
            }
        }

        int flag = getIntent().getIntExtra("screen",0);
        // Only a screen extra equal to 1 switches to landscape; the default 0 leaves the
        // orientation unchanged.
        if(flag == 1)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        playerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        playerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(final YouTubePlayer youTubePlayer) {
                AbstractYouTubePlayerListener youTubePlayerListener = new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {

                        // The video starts at 0 seconds; videoId stays null when the intent had no
                        // v_id.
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
        // Releases the player before super.onDestroy tears down the activity.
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
