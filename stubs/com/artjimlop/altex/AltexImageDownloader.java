/*
 * Stand-in for AltexImageDownloader (com.artjimlop:altex-image-downloader is not served):
 * writeToDisk hands the image URL to the system DownloadManager, which saves it under
 * Pictures/<downloadSubfolder>/ with the URL's file name, as the real library does.
 */
package com.artjimlop.altex;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class AltexImageDownloader {
    public static void writeToDisk(Context context, String imageUrl, String downloadSubfolder) {
        Uri uri = Uri.parse(imageUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, downloadSubfolder + "/" + uri.getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
