/*
 * Sets the view's keep-screen-on flag back to the value held in view.E, which KeepScreenOnEnabler
 * records, and touches the view only when the two differ.
 */
package app.camera;

import com.otaliastudios.cameraview.CameraView;

public class KeepScreenOnSyncer implements Runnable {

    public final CameraView view;

    public KeepScreenOnSyncer(CameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getKeepScreenOn() != view.E) {
            view.setKeepScreenOn(view.E);
        }
    }
}
