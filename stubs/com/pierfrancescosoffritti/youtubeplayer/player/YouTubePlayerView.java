/*
 * Stand-in for the old AndroidYouTubePlayer's YouTubePlayerView
 * (com.pierfrancescosoffritti.youtubeplayer, JitPack only, not served). It holds a WebView that
 * plays a video through YouTube's embed page. initialize hands the init listener the player on the
 * main thread; the player tells listeners added to it that it is ready; loadVideo opens the video;
 * release frees the WebView. handleNetworkEvents (resume on reconnect) is not reproduced.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    private final WebView webView;
    private boolean released;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(final YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        post(() -> {
            if (!released) {
                initListener.onInitSuccess(new Player());
            }
        });
    }

    public void release() {
        if (!released) {
            released = true;
            removeView(webView);
            webView.destroy();
        }
    }

    private class Player implements YouTubePlayer {
        @Override
        public void loadVideo(String videoId, float startSeconds) {
            if (!released) {
                webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1&start=" + (int) startSeconds);
            }
        }

        @Override
        public boolean addListener(final YouTubePlayerListener listener) {
            post(() -> {
                if (!released) {
                    listener.onReady();
                }
            });
            return true;
        }
    }
}
