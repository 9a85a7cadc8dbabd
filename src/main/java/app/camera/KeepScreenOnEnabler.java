/*
 * Saves the view's current keep-screen-on flag into view.E, then turns keep-screen-on on if it was
 * off.
 */
package app.camera;

import com.otaliastudios.cameraview.CameraView;

public class KeepScreenOnEnabler implements Runnable {

    public final CameraView view;

    public KeepScreenOnEnabler(CameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.E = view.getKeepScreenOn();
        if (!view.E) {
            view.setKeepScreenOn(true);
        }
    }
}
