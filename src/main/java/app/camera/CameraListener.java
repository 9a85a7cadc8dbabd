package app.camera;

import com.otaliastudios.cameraview.CameraException;

/**
 * A class that receives callbacks about events happening inside the camera preview.
 * Base, empty implementation.
 */
public abstract class CameraListener {

    /**
     * Our awesome camera view just got opened
     */
    public void onCameraOpened() { }

    /**
     * Our awesome camera view just got closed
     */
    public void onCameraClosed() { }

    /**
     * An error happened inside the camera preview.
     *
     * @see CameraException
     * @param exception the exception related to the error
     */
    public void onCameraError(CameraException exception) { }

    /**
     * A picture was taken and is ready.
     *
     * @param result the taken picture
     */
    public void onPictureTaken(com.otaliastudios.cameraview.h_2 result) { }

    /**
     * A video was taken and is ready.
     *
     * @param result the recorded video
     */
    public void onVideoTaken(com.otaliastudios.cameraview.i_2 result) { }

}
