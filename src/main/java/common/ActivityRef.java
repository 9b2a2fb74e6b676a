/*
 * Immutable pair of an int kind and an activity; MainActivity passes kind 0 and itself.
 */
package common;

/**
 * Holds the activity that list rows hand their clicks to.
 */
public final class ActivityRef {
    public final int kind;
    public final Object activity;

    public ActivityRef(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
