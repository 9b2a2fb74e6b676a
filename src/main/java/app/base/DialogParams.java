/*
 * Plain mutable holder; AlertDialogBuilder.create reads both fields, and unset ones stay null.
 */
package app.base;

import android.view.View;

/**
 * What a dialog built by a DialogBuilder shows.
 */
public final class DialogParams {
    public View customView;
    public CharSequence message;
}
