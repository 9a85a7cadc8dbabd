/*
 * Static helpers shared by the app's screens. uploadTeamImage compresses a local image, uploads it
 * to Firebase Storage and, through DownloadUrlContinuation, hands the caller's listener a task
 * holding the download URL. hasAlfasilyPackage and hasAlwehdatPackage parse the JSON package list
 * saved in AppPreferences under PackageIDs, then test whether the PACKAGE_ID stored in the
 * sportClubPrefs preferences belongs to one group. The rest adjust tab margins, hide the soft
 * keyboard, and validate an EditText by setting or clearing its error.
 */
package com.galnovo.umniah.utilities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import app.model.ApiResponse;
import app.prefs.AppPreferences;

public class AppUtils {

    /**
     * Compresses the image to JPEG and stores it under teams/ with the file's own name, so a file
     * with the same name overwrites the old one. Failures are logged, and one that stops the
     * upload from starting is passed to listener as a failed task.
     */
    public static void uploadTeamImage(String image_path, OnCompleteListener listener) {
        try {

            // The Uri is used only for its last path segment, so "/a/b/photo.png" is stored as
            // "teams/photo.png".
            Uri file = Uri.fromFile(new File(image_path));
            StorageReference storageRef = FirebaseStorage.getInstance().getReference();
            StorageReference mStorageRefrence = storageRef.child("teams/" + file.getLastPathSegment());

            // decodeFile gives null for a missing or undecodable file; the compress call then
            // throws, and the outer catch reports that to listener as a failed task.
            Bitmap bmp = BitmapFactory.decodeFile(image_path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 30 on the 0–100 JPEG scale trades detail for a smaller upload; the bytes are
            // JPEG even when the stored name keeps another extension.
            bmp.compress(Bitmap.CompressFormat.JPEG, 30, baos);
            byte[] data = baos.toByteArray();

            StorageTask mUploadTask = mStorageRefrence.putBytes(data);
            try {
                // The continuation runs after the upload and replaces its result with the
                // download-URL task, so listener gets a Task<Uri> that fails if either step fails.
                // An exception thrown while chaining is only logged, and listener is not called.
                Task<Uri> urlTask = mUploadTask.continueWithTask(new DownloadUrlContinuation(mStorageRefrence));
                urlTask.addOnCompleteListener(listener);
            } catch (Exception e) {
                Log.d("ERROR", e+"");
            }

        } catch (Exception e) {
            Log.d("ERROR", e+"");
            listener.onComplete(Tasks.forException(e));
        }
    }

    /**
     * Assumes the TabLayout's first child is the strip holding one view per tab, in tab order.
     * Each tab gets 15 px left and right margins, then a relayout.
     */
    public static void setTabMargins(TabLayout mTabs) {
        for (int i = 0; i < mTabs.getTabCount(); i++) {
            View tab = ((ViewGroup) mTabs.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(15, 0, 15, 0);
            tab.requestLayout();
        }
    }

    /**
     * Does nothing when no view in the activity has focus, because the window token comes from the
     * focused view. HIDE_NOT_ALWAYS leaves up a keyboard the user opened explicitly.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * True only when the stored PACKAGE_ID equals one of the IDs in the getAlfasily group of the
     * stored JSON. An empty stored string makes Gson return null, which falls into the false case
     * below.
     */
    public static boolean hasAlfasilyPackage(Context context) {
        ArrayList<String> alfasilyPackagesIDs = new ArrayList<>();
        Gson gson = new Gson();

        String packagesJson = AppPreferences.getString("PackageIDs", "");

        ApiResponse packageGroups = gson.fromJson(packagesJson, ApiResponse.class);
        // Nothing stored yet (no subscriber lookup has answered) means no club package.
        if (packageGroups == null || packageGroups.getData() == null || packageGroups.getData().getAlfasily() == null)
            return false;

        // Gathers the group's IDs so that one equals-based contains call decides the answer.
        for (int i = 0; i < packageGroups.getData().getAlfasily().size(); i++) {
            alfasilyPackagesIDs.add(packageGroups.getData().getAlfasily().get(i).getPackageID());
        }

        // The user's own package ID comes from a different preferences file than the package list;
        // null means none is stored.
        String currentUserPackageId = context.getSharedPreferences("sportClubPrefs",
                Context.MODE_PRIVATE).getString("PACKAGE_ID", null);

        if (currentUserPackageId == null)
            return false;

        return alfasilyPackagesIDs.contains(currentUserPackageId);

    }

    /**
     * Same steps as hasAlfasilyPackage, testing the getAlwehdat group instead.
     */
    public static boolean hasAlwehdatPackage(Context context) {
        ArrayList<String> alwehdatPackagesIDs = new ArrayList<>();
        Gson gson = new Gson();

        String packagesJson = AppPreferences.getString("PackageIDs", "");

        ApiResponse packageGroups = gson.fromJson(packagesJson, ApiResponse.class);
        // Nothing stored yet (no subscriber lookup has answered) means no club package.
        if (packageGroups == null || packageGroups.getData() == null || packageGroups.getData().getAlwehdat() == null)
            return false;

        for (int i = 0; i < packageGroups.getData().getAlwehdat().size(); i++) {
            alwehdatPackagesIDs.add(packageGroups.getData().getAlwehdat().get(i).getPackageID());
        }

        String currentUserPackageId = context.getSharedPreferences("sportClubPrefs", Context.MODE_PRIVATE).getString("PACKAGE_ID", null);

        if (currentUserPackageId == null)
            return false;

        return alwehdatPackagesIDs.contains(currentUserPackageId);

    }

    /**
     * Empty text sets an error on the field and returns false; otherwise a previous error is
     * cleared. Text is not trimmed, so "  " counts as filled.
     */
    public static boolean validateNotEmpty(EditText editText) {
        if (editText.getText().toString().isEmpty()) {
            editText.setError("هذا الحقل اجباري");
            return false;
        }

        editText.setError(null);
        return true;
    }

    /**
     * Checks the phone argument, not the field's text, and shows the result on editText. Only
     * length and prefix are tested: "0791234567" passes, the nine-character "079123456" fails, and
     * non-digits such as "07abcdefgh" pass.
     */
    public static boolean validatePhoneNumber(EditText editText, String phone) {

        boolean isValid;

        if (phone.startsWith("07") && phone.length() == 10) {
            isValid = true;
        } else {
            isValid = false;
        }

        if (!isValid) {
            editText.setError("يرجى ادخال رقم هاتف صحيح");
        } else {
            editText.setError(null);
        }

        return isValid;

    }
}
