/* Stand-in for the old AndroidYouTubePlayer's YouTubePlayer (not served): see YouTubePlayerView. */
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    boolean addListener(YouTubePlayerListener listener);
}
