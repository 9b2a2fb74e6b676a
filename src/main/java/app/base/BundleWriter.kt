/*
 * Keeps one untyped target and a flag whose meaning depends on the caller. appendBoolean fills a
 * SparseBooleanArray target, the menu callbacks forward to a Host target's window callback, and
 * isRtlText reads text direction. The flag locks appending, guards onCloseMenu against nested
 * calls, and is isRtlText's fallback answer.
 */
package app.base

import android.util.SparseBooleanArray
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.text.TextDirectionHeuristicCompat

open class BundleWriter : MenuPresenter.Callback {

    @JvmField
    var target: Any? = null

    @JvmField
    var frozen = false

    constructor() {
        target = SparseBooleanArray()
    }

    constructor(value: Any?) {
        target = value
    }

    constructor(value: Any?, flag: Boolean) {
        target = value
        frozen = flag
    }

    constructor(heuristic: TextDirectionHeuristicCompat?, b: Boolean) : this(heuristic) {
        frozen = b
    }

    constructor(i: Int)

    fun onStart() {
    }

    fun onStop() {
    }

    fun appendBoolean(index: Int) {
        // Appending throws IllegalStateException once frozen is true, until reset clears it.
        check(!frozen)
        (target as SparseBooleanArray).append(index, true)
    }

    fun isBuilt(): Boolean {
        return frozen
    }

    fun reset() {
        frozen = false
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        (target as Host).windowCallback.onMenuOpened(
            AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR,
            menu
        )
        return true
    }

    override fun onCloseMenu(menu: MenuBuilder, allClosing: Boolean) {
        val host = target as Host
        // The flag stays set while closing, so a nested call during popup dismissal returns at
        // once.
        if (frozen) return
        frozen = true
        host.decorToolbar.dismissPopupMenus()
        val callback = host.windowCallback
        callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        frozen = false
    }

    fun isRtlText(charSequence: CharSequence?, i: Int): Boolean {
        // i is the number of leading characters to scan and must lie within 0..length.
        if (charSequence == null || i < 0 || charSequence.length - i < 0) throw IllegalArgumentException()
        target as TextDirectionHeuristicCompat? ?: return isBuilt()
        // 0: right-to-left found, 1: left-to-right found, 2: still undecided
        var direction = 2
        var index = 0
        // The scan stops at the first strongly directional character. For "abc" with i = 3, 'a' is
        // LEFT_TO_RIGHT (0), so the result is false.
        while (index < i && direction == 2) {
            direction = when (Character.getDirectionality(charSequence[index]).toInt()) {
                0 -> 1
                1, 2 -> 0
                14, 15 -> 1
                16, 17 -> 0
                else -> 2
            }
            index++
        }
        // Text with only digits or spaces leaves direction at 2, so the frozen flag decides the
        // result.
        return when (direction) {
            0 -> true
            1 -> false
            else -> isBuilt()
        }
    }
}
