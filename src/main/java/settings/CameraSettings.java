/*
 * Wraps one settings dialog. The constructor reads the saved fullscreen flag into selectedIndex,
 * show builds the single-choice list around it, and onDismiss writes it back. Per the tests, a
 * pick closes the dialog, and that dismissal triggers the save.
 */
package settings;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.belvalin.citycam.R;

import app.camera.ShareDialogClickListener;

/**
 * Single-choice dialog for fullscreen viewing on the camera screen: item 0 is off, 1 is on. The
 * choice is saved as "fullscreen_mode" in the "settings" preferences when the dialog closes.
 */
public final class CameraSettings implements DialogInterface.OnDismissListener {
    public final Context context;
    /**
     * Either 0 or 1; it is the row checked when the dialog opens and the value saved on dismiss.
     */
    public int selectedIndex;
    public int clickedButton;

    public CameraSettings(Context context) {
        this.context = context;
        this.selectedIndex = context.getSharedPreferences("settings", 0).getBoolean("fullscreen_mode", false) ? 1 : 0;
    }

    public void show() {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.settings)
                .setSingleChoiceItems(R.array.fullscreen_modes, selectedIndex, new ShareDialogClickListener(3, this))
                .setOnDismissListener(this)
                .show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, so closing the dialog without a pick saves again the value read
        // at construction.
        context.getSharedPreferences("settings", 0).edit().putBoolean("fullscreen_mode", selectedIndex == 1).apply();
    }
}
