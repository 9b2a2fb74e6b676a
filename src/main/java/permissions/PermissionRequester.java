/*
 * Static wrapper around ActivityCompat.requestPermissions with a fixed request code.
 */
package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * The answer comes back to the activity's onRequestPermissionsResult.
 */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void request(Activity activity, String[] permissions) {
        // The result callback receives request code 1, and a handler must check for it.
        ActivityCompat.requestPermissions(activity, permissions, 1);
    }
}
