/*
 * The class is abstract yet declares no abstract member, so it serves only as a base. A subclass
 * supplies the callbacks it needs, and every callback it leaves alone keeps a body that discards
 * the player and the argument.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Empty implementations of YouTubePlayerListener methods.
 * Helpful if you need to implement a limited number of Listeners.
 */

abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
    /**
     * Empty implementation of [onReady].
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {}

    /**
     * Unless a subclass overrides this, state changes are dropped without trace.
     */
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {}

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {}

    override fun onApiChange(youTubePlayer: YouTubePlayer) {}

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}

    /**
     * Errors reported to a listener that does not override onError are ignored.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
}
