/*
 * Static helper for the shade of the status bar icons, routed through the AndroidX compat
 * controller so that older API levels are covered too.
 */
package statusbar;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    // Dark status bar icons when light is true, light icons otherwise.
    public static void applyStatusBarStyle(Window window, boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
