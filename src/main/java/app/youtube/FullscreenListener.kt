/*
 * Pairs an enter callback, given a View and an exit function, with an exit callback.
 */
package app.youtube

import android.view.View

interface FullscreenListener {

    fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit)

    fun onExitFullscreen()
}
