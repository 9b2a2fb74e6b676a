/*
 * Static helper for a WindowInsetsController, a platform class added in Android 11 (API 30), so
 * callers must run on that level or later.
 */
package insets;

import android.view.WindowInsetsController;

public final class InsetsControllerHelper {
    private InsetsControllerHelper() {
    }

    // Hidden bars come back for a while on a swipe from the edge.
    public static void prepareController(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
