/*
 * Stand-in for the old AndroidYouTubePlayer's AbstractYouTubePlayerListener (not served): a
 * YouTubePlayerListener whose events do nothing unless overridden.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onReady() {
    }
}
