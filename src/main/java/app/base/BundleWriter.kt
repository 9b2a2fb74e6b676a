package app.base

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The type of target depends on the constructor, and each method casts it to the type it needs;
 * frozen's role also differs per method.
 */
open class BundleWriter : m.w_2, f6.f0_2 {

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

    constructor(heuristic: n0.h?, b: Boolean) : this(heuristic) {
        frozen = b
    }

    constructor(input: za.l_2) {
        target = input
        frozen = true
    }

    constructor(i: Int)

    fun onStart() {
    }

    fun onStop() {
    }

    fun appendBoolean(index: Int) {
        t1.b_2.h(!frozen)
        (target as SparseBooleanArray).append(index, true)
    }

    fun build(): q1.o_2 {
        t1.b_2.h(!frozen)
        // After build, appendBoolean and build pass false to t1.b_2.h until reset() clears the
        // flag.
        frozen = true
        return q1.o_2(target as SparseBooleanArray)
    }

    fun isBuilt(): Boolean {
        return frozen
    }

    fun reset() {
        frozen = false
    }

    fun writeChar(value: Char) {
        (target as za.l_2).c(value)
    }

    /**
     * Byte, short and int are sign-extended to Long, so a byte of -1 is written as -1L.
     */
    fun writeByte(value: Byte) {
        (target as za.l_2).writeLong(value.toLong())
    }

    fun writeShort(value: Short) {
        (target as za.l_2).writeLong(value.toLong())
    }

    fun writeInt(value: Int) {
        (target as za.l_2).writeLong(value.toLong())
    }

    fun writeLong(value: Long) {
        (target as za.l_2).writeLong(value as Long)
    }

    fun writeString(value: String) {
        (target as za.l_2).h(value)
    }

    fun writeText(value: String) {
        (target as za.l_2).g(value)
    }

    override fun b(
        view: View,
        insets: p0.w1_2,
        initialPadding: f6.g0_2
    ): p0.w1_2 {
        val windowInsets = insets.a
        // Inset type masks: 7 for the system bars, 32 for the mandatory gesture area
        val systemInsets = windowInsets.f(7)
        val gestureInsets = windowInsets.f(32)

        val bottomSheetView = target as BottomSheetBehavior<*>
        val paddingBottomSystemWindowInsets = bottomSheetView.p
        bottomSheetView.x = systemInsets.b
        val isLayoutRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        var bottomPadding = view.paddingBottom
        var leftPadding = view.paddingLeft
        var rightPadding = view.paddingRight

        // Bottom padding is recomputed from the initial padding only when bottomSheetView.p is
        // set; otherwise the current padding is kept.
        if (paddingBottomSystemWindowInsets) {
            bottomSheetView.w = insets.a()
            bottomPadding = initialPadding.d + bottomSheetView.w
        }

        if (bottomSheetView.q) {
            leftPadding =
                (if (isLayoutRtl) initialPadding.c else initialPadding.a) + systemInsets.a
        }

        if (bottomSheetView.r) {
            rightPadding =
                (if (isLayoutRtl) initialPadding.a else initialPadding.c) + systemInsets.c
        }

        val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
        var marginLayoutParamsChanged = false
        // Margins are only written when they differ, and layoutParams is reassigned only when at
        // least one changed.
        if (bottomSheetView.t && mlp.leftMargin != systemInsets.a) {
            mlp.leftMargin = systemInsets.a
            marginLayoutParamsChanged = true
        }
        if (bottomSheetView.u && mlp.rightMargin != systemInsets.c) {
            mlp.rightMargin = systemInsets.c
            marginLayoutParamsChanged = true
        }
        if (bottomSheetView.v && mlp.topMargin != systemInsets.b) {
            mlp.topMargin = systemInsets.b
            marginLayoutParamsChanged = true
        }
        if (marginLayoutParamsChanged) view.layoutParams = mlp
        view.setPadding(
            leftPadding,
            view.paddingTop,
            rightPadding,
            bottomPadding
        )

        // Only when frozen is set is the bottom gesture inset stored and N() called for it.
        if (frozen) bottomSheetView.n = gestureInsets.d
        if (paddingBottomSystemWindowInsets || frozen) bottomSheetView.N()
        return insets
    }

    override fun i(menu: m.l_2): Boolean {
        (target as Host).windowCallback.onMenuOpened(
            108,
            menu
        )
        return true
    }

    override fun a(menu: m.l_2, allClosing: Boolean) {
        val host = target as Host
        // frozen guards against re-entry while the panel is closing; a nested call returns at
        // once.
        if (frozen) return
        frozen = true
        val actionMenuView: ActionMenuView? = host.decorToolbar.toolbar.menuView
        if (actionMenuView != null) {
            val actionMenuPresenter = actionMenuView.u
            if (actionMenuPresenter != null) {
                actionMenuPresenter.l()
                val overflowPopup = actionMenuPresenter.v
                if (overflowPopup != null && overflowPopup.b()) {
                    overflowPopup.i.dismiss()
                }
            }
        }
        val callback = host.windowCallback
        callback.onPanelClosed(108, menu)
        frozen = false
    }

    fun isRtlText(charSequence: CharSequence?, i: Int): Boolean {
        if (charSequence == null || i < 0 || charSequence.length - i < 0) throw IllegalArgumentException()
        // With no target, the result falls back to the frozen flag.
        target as n0.h? ?: return isBuilt()
        // 0: right-to-left found, 1: left-to-right found, 2: still undecided
        var direction = 2
        var index = 0
        // Only the first i characters are scanned, stopping at the first strong one: "12ab"
        // becomes left-to-right at 'a'.
        while (index < i && direction == 2) {
            n0.i_2.a
            // Directionality codes 0, 14 and 15 are left-to-right kinds; 1, 2, 16 and 17 are
            // right-to-left kinds.
            direction = when (Character.getDirectionality(charSequence[index]).toInt()) {
                0 -> 1
                1, 2 -> 0
                14, 15 -> 1
                16, 17 -> 0
                else -> 2
            }
            index++
        }
        // With no strong character in range, including i of 0, the frozen flag decides.
        return when (direction) {
            0 -> true
            1 -> false
            else -> isBuilt()
        }
    }
}
