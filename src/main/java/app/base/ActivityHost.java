/*
 * Immutable holder for a Context, fixed by the constructor and read through the public field.
 */
package app.base;

import android.content.Context;

/**
 * The context that a SpecialEffect registers its receiver with.
 */
public final class ActivityHost {
    public final Context context;

    public ActivityHost(Context context) {
        this.context = context;
    }
}
