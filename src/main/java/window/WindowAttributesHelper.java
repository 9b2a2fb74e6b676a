/*
 * Static helper that edits a LayoutParams object in place.
 */
package window;

import android.view.WindowManager;

public final class WindowAttributesHelper {
    private WindowAttributesHelper() {
    }

    // Lets the content extend into the display cutout on the short edges.
    public static void applyCutoutMode(WindowManager.LayoutParams attributes) {
        // The cutout field exists from API 28, and the change takes effect only once the
        // attributes are set on the window.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
