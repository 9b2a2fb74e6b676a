package app.base

import android.content.Context
import android.content.IntentFilter
import android.view.MenuItem
import android.view.View

/**
 * Each constructor fills host and state with different types, and each method casts them to the
 * types it expects, so a method only works on an instance built by the matching constructor.
 */
abstract class SpecialEffect {

    @JvmField
    var host: Any? = null

    @JvmField
    var state: Any? = null

    constructor()

    constructor(index: Int) {
        host = ArrayList<j6.j_2>()
        @Suppress("UNCHECKED_CAST")
        for (i in 0 until index) (host as ArrayList<j6.j_2>).add(j6.j_2())
    }

    constructor(context: Context) {
        state = context
    }

    constructor(activityHost: ActivityHost) {
        host = activityHost
    }

    constructor(operation: j1.o0_2, signal: l0.d_2) {
        state = operation
        host = signal
    }

    abstract fun onStart()
    abstract fun getFinalState(): Int
    abstract fun onCancel()
    abstract fun onPause()
    abstract fun onResume()
    abstract fun createIntentFilter(): IntentFilter
    abstract fun onReset()
    abstract fun onProgress(backEvent: j6.c_2)
    abstract fun onEnd()
    abstract fun execute()

    fun registerReceiver() {
        // Any earlier receiver is dropped first, so repeated calls never leave two receivers
        // registered.
        unregisterReceiver()
        val intentFilter = createIntentFilter()
        // An empty filter registers nothing, and state stays null.
        if (intentFilter.countActions() == 0x00) return
        if (state == null) state = b2.i_2(1, this)
        (host as ActivityHost).context.registerReceiver(state as b2.i_2, intentFilter)
    }

    fun unregisterReceiver() {
        if (state != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // state is cleared either way.
            try {
                (host as ActivityHost).context.unregisterReceiver(state as b2.i_2)
            } catch (ignored: IllegalArgumentException) {
            }
            state = null
        }
    }

    fun cancelSignal() {
        val operation = state as j1.o0_2
        val signal = host as l0.d_2
        val signals = operation.e
        // operation.b() runs only when this removal empties the set; an absent signal changes
        // nothing.
        if (signals.remove(signal) && signals.isEmpty()) operation.b()
    }

    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is j0.a_2) {
            // The cache is created lazily, so one item always maps to one wrapper; other item
            // types are returned unchanged.
            if (host == null) host = s.j_2<j0.a_2, MenuItem>(0)
            @Suppress("UNCHECKED_CAST")
            val wrappers = host as s.j_2<j0.a_2, MenuItem>
            var menuItemWrapper: MenuItem? = wrappers.get(item)

            if (menuItemWrapper == null) {
                menuItemWrapper = m.s_2(state as Context, item)
                wrappers.put(item, menuItemWrapper)
            }
            return menuItemWrapper
        }
        return item
    }

    fun isVisibilityEquivalent(): Boolean {
        val operation = state as j1.o0_2
        val view = operation.c.F
        // Operation states derived from the view: 2 visible, 3 gone, 4 invisible
        var currentState = 4
        // A visible view with zero alpha is treated as invisible (4).
        if (view.alpha != 0F || view.visibility != View.VISIBLE) {
            currentState = when (val visibility = view.visibility) {
                View.VISIBLE -> 2
                View.INVISIBLE -> 4
                View.GONE -> 3
                else -> throw IllegalArgumentException(a0.d_2.h(visibility, "Unknown visibility "))
            }
        }
        val finalState = operation.a
        // Gone and invisible count as equivalent: current 3 with final 4 gives true, current 2
        // with final 4 gives false.
        return currentState == finalState || currentState != 2 && finalState != 2
    }
}
