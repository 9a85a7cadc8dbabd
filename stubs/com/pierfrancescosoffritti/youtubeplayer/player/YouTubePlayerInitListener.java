/* Stand-in for the old AndroidYouTubePlayer's YouTubePlayerInitListener (not served). */
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
