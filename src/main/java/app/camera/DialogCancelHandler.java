/*
 * Reacts to a dialog cancel in one of three ways chosen by kind, and casts target to the type that
 * kind needs. 0 finishes the SelectedUserActivity, 1 restores fullscreen on the
 * SelectedUserClickListener's activity, and any other value passes the cancel on to a
 * DialogFragment. A target of the wrong type throws ClassCastException only when the dialog is
 * cancelled.
 */
package app.camera;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.DialogFragment;

import com.belvalin.citycam.SelectedUserActivity;

public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public DialogCancelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0 -> ((SelectedUserActivity) target).finish();
            case 1 -> {
                SelectedUserClickListener listener = (SelectedUserClickListener) target;
                SelectedUserActivity activity = listener.activity;
                SharedPreferences prefs = activity.getSharedPreferences("settings", 0);
                // Fullscreen is re-entered only when the key exists and holds true; settings is
                // opened with mode 0, MODE_PRIVATE.
                if (prefs.contains("fullscreen_mode")) {
                    boolean fullscreen = prefs.getBoolean("fullscreen_mode", false);
                    if (fullscreen) {
                        activity.getResources().getConfiguration();
                        activity.enterFullscreen();
                    }
                }
            }
            default -> {
                DialogFragment fragment = (DialogFragment) target;
                Dialog fragmentDialog = fragment.getDialog();
                // Cancellation is forwarded only when the fragment has a dialog.
                if (fragmentDialog != null) {
                    fragment.onCancel(fragmentDialog);
                }
            }
        }
    }
}
