/*
 * Dialog button listener that cancels the dialog it belongs to. Every variant, whether 0, 1 or any
 * other value, takes a branch that calls cancel, so any cancel listener set on that dialog runs.
 */
package app.camera;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final int variant;

    public CancelClickListener(int kind) {
        this.variant = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.variant;
        if (kind == 0) {
            dialogInterface.cancel();
        } else if (kind != 1) {
            dialogInterface.cancel();
        } else {
            dialogInterface.cancel();
        }
    }
}
