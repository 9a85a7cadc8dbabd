/*
 * Thin static wrappers over AndroidX's permission checks and requests, so callers go through one
 * place.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission calls; AndroidX's ContextCompat and ActivityCompat do the work.
 */
public class PermissionUtils {

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * The user's answer arrives later in the activity's onRequestPermissionsResult, tagged with
     * requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
