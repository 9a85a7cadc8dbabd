package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Listener for YouTube player events.
 */

interface YouTubePlayerListener {
    /**
     * Called when the player is ready.
     */
    fun onReady(youTubePlayer: YouTubePlayer)

    /**
     * Called when the player reports an error.
     */
    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)

    /**
     * Called with the video duration.
     *
     * @param duration the video duration
     */
    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)

    /**
     * Called with the fraction of the video that has been loaded.
     *
     * @param loadedFraction the fraction of video which has already been loaded
     */
    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float)

    /**
     * Called when the player's API changes.
     */
    fun onApiChange(youTubePlayer: YouTubePlayer)

    /**
     * Called when the player changes the quality of the video that is playing.
     *
     * @param playbackQuality an Enum constant that represents the quality of video playing
     */
    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality)

    /**
     * Called when the player changes playback rate.
     * @param playbackRate an Enum constant that represents the playback rate
     */
    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate)

    /**
     * Called with the current playback position.
     *
     * @param second the current second of the video
     */
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)

    /**
     * Called when the player's state changes.
     */
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)

    /**
     * Called with the id of the video.
     *
     * @param videoId the video id
     */
    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)
}
