/*
 * A one-shot listener. When a video is taken, or when a camera error with reason 5 occurs, it sets
 * the view's maximum video duration back to the stored value and removes itself from view.w.
 */
package app.camera;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.i_2;

public class VideoDurationReset extends CameraListener {

    public final CameraView view;
    public final int duration;

    public VideoDurationReset(CameraView view, int duration) {
        this.view = view;
        this.duration = duration;
    }

    @Override
    public void onCameraError(CameraException exception) {
        if (exception.getReason() == 5) {
            view.setVideoMaxDuration(duration);
            view.w.remove(this);
        }
    }

    @Override
    public void onVideoTaken(i_2 result) {
        view.setVideoMaxDuration(duration);
        view.w.remove(this);
    }

}
