package app.permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Whether the storage permission needs its explanation shown before it is asked again. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean shouldShowRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
