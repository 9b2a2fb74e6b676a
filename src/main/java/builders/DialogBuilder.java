/*
 * Abstract base: subclasses fill params, then create turns it into an AlertDialog.
 */
package builders;

import androidx.appcompat.app.AlertDialog;

public abstract class DialogBuilder {
    // A DialogParams with what the dialog shows.
    public Object params;

    public abstract AlertDialog create();
}
