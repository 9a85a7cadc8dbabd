package app.camera;

import java.io.File;

/**
 * Receives the file that {@link PictureWriter} wrote, or null when writing failed.
 */
public interface PictureWriteListener {
    void onPictureWritten(File file);
}
