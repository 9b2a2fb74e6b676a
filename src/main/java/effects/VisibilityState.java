/*
 * Static helper mapping one-based state codes to zero-based indexes; for example, 3 gives 2.
 */
package effects;

public final class VisibilityState {
    private VisibilityState() {
    }

    // States 1 to 4 (REMOVED, VISIBLE, GONE, INVISIBLE) become indexes 0 to 3.
    public static int toIndex(int state) {
        return state - 1;
    }
}
