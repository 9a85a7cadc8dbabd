package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Receives the [YouTubePlayer] once it is ready.
 */
interface YouTubePlayerInitListener {
    /**
     * Any setup that needs the player belongs here, since this is where it arrives.
     */
    fun onPlayerReady(youTubePlayer: YouTubePlayer)
}
