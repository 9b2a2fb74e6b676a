/*
 * Base for effects, with abstract lifecycle hooks and two untyped slots whose use depends on the
 * helper called. unregisterReceiver reads host as an ActivityHost and state as a
 * BroadcastReceiver. wrapMenuItem uses host as a wrapper cache and state as the Context for
 * building wrappers.
 */
package app.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.collection.SimpleArrayMap
import androidx.core.internal.view.SupportMenuItem

abstract class SpecialEffect {

    @JvmField
    var host: Any? = null

    @JvmField
    var state: Any? = null

    constructor()

    constructor(context: Context) {
        state = context
    }

    constructor(activityHost: ActivityHost) {
        host = activityHost
    }

    abstract fun onStart()
    abstract fun getFinalState(): Int
    abstract fun onCancel()
    abstract fun onPause()
    abstract fun onResume()
    abstract fun createIntentFilter(): IntentFilter
    abstract fun onReset()
    abstract fun onEnd()
    abstract fun execute()

    fun unregisterReceiver() {
        if (state != null) {
            // Android throws IllegalArgumentException for a receiver that is not registered, and
            // that exception is ignored. Clearing state makes later calls do nothing.
            try {
                (host as ActivityHost).context.unregisterReceiver(state as BroadcastReceiver)
            } catch (ignored: IllegalArgumentException) {
            }
            state = null
        }
    }

    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is SupportMenuItem) {
            // The cache is created on first use. Each SupportMenuItem keeps one wrapper, so
            // repeated calls return the same object, and other items pass through unchanged.
            if (host == null) host = SimpleArrayMap<SupportMenuItem, MenuItem>(0)
            @Suppress("UNCHECKED_CAST")
            val wrappers = host as SimpleArrayMap<SupportMenuItem, MenuItem>
            var menuItemWrapper: MenuItem? = wrappers.get(item)

            if (menuItemWrapper == null) {
                menuItemWrapper = MenuItemWrapperICS(state as Context, item)
                wrappers.put(item, menuItemWrapper)
            }
            return menuItemWrapper
        }
        return item
    }
}
