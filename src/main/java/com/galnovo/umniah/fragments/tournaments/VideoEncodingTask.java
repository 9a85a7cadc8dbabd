/*
 * Runs on CompressTask's background thread. It resolves the picked video's uri to a file path
 * through managedQuery and makes a thumbnail. It then copies the stream in 120-byte chunks into
 * the fragment's videoBuffer and stores the Base64 text in encodedVideo. If opening or reading
 * fails, it hides the loading overlay and returns, leaving encodedVideo unchanged.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.galnovo.umniah.utilities.AppUtils2;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class VideoEncodingTask implements Runnable {
    public final TournamentVideoDetailFragment.CompressTask owner;
    public final Intent[] intents;

    public VideoEncodingTask(TournamentVideoDetailFragment.CompressTask owner, Intent[] intents) {
        this.owner = owner;
        this.intents = intents;
    }

    @Override
    public void run() {
        // Only the first intent is used; its data uri is the picked video.
        Uri uri = intents[0].getData();
        String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,MediaStore.Video.VideoColumns.DURATION };
        Cursor cursor = owner.fragment.getActivity().managedQuery(uri, projection, null, null, null);
        // Assumes the query returns at least one row.
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail( path, MediaStore.Video.Thumbnails.MINI_KIND);

        InputStream iStream = null;
        try {
            iStream = owner.fragment.getActivity().getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            AppUtils2.hideLoading();
            return;
        }
        // Reads 120 bytes at a time; for example, a 300-byte file reads 120, 120, then 60,
        // followed by -1.
        byte[] inputData = new byte[120];

        int len ;
        // A new buffer each run, so bytes from an earlier pick are dropped.
        owner.fragment.videoBuffer = new ByteArrayOutputStream();
        try {
            while ((len = iStream.read(inputData)) != -1) {
                owner.fragment.videoBuffer.write(inputData, 0, len);
            }
        } catch (IOException e) {
            AppUtils2.hideLoading();
            return;
        } finally {
            // The stream is closed whether or not reading succeeded; errors from close are
            // ignored.
            try {
                iStream.close();
            } catch (IOException e) {
            }
        }
        System.out.println("converted!");
        AppUtils2.hideLoading();
        // Base64.DEFAULT inserts line breaks into the encoded text, and that text is what submit
        // sends as video_base64.
        owner.fragment.encodedVideo = Base64.encodeToString(owner.fragment.videoBuffer.toByteArray(), Base64.DEFAULT);
        Runnable postExecutionCallback = this.owner.fragment.pendingTask;
    }
}
