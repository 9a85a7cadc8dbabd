/*
 * Writes a byte array to a file, replacing any existing file, then reports the written file to the
 * listener by posting to the given handler. If writing fails, the listener gets null instead.
 */
package app.camera;

import android.os.Handler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Low level class to write the picture result.
 */
public final class PictureWriter implements Runnable {

    public final File file;
    public final byte[] data;
    public final Handler handler;
    public final PictureWriteListener listener;

    public PictureWriter(byte[] data, File file, Handler handler, PictureWriteListener listener) {
        this.data = data;
        this.file = file;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean success = false;
        // If an existing file cannot be deleted, success stays false and nothing is written, so
        // the listener receives null.
        if (file.exists()) success = file.delete();
        if (!file.exists() || success) {
            try (OutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
                stream.write(data);
                stream.flush();
                success = true;
            } catch (IOException e) {
                success = false;
            }
        }

        final File written = success ? file : null;
        // The callback runs on the handler's thread, not on the thread that ran run(), and it
        // happens on both success and failure.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPictureWritten(written);
            }
        });
    }
}
