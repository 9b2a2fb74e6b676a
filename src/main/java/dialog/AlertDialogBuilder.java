/*
 * Material implementation of DialogBuilder: the constructor seeds params with an empty
 * DialogParams, and create copies its custom view and message into a dialog built on the stored
 * context.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.base.DialogParams;
import builders.DialogBuilder;

public final class AlertDialogBuilder extends DialogBuilder {
    public final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
        // Replacing params with anything but a DialogParams makes the cast in create throw.
        this.params = new DialogParams();
    }

    @Override
    public AlertDialog create() {
        DialogParams dialogParams = (DialogParams) params;
        return new MaterialAlertDialogBuilder(context).setView(dialogParams.customView).setMessage(dialogParams.message).create();
    }
}
