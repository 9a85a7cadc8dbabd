/* Stand-in for the old AndroidYouTubePlayer's YouTubePlayerListener (not served): player events. */
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerListener {
    void onReady();
}
