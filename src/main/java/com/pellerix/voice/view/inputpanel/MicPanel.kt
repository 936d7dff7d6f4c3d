package com.pellerix.voice.view.inputpanel

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * Follows the live room's soft keyboard and input panel: it tells the listeners whether the
 * keyboard, a panel or nothing is open, and closes both on back or [resetState].
 */
class MicPanel private constructor(
    private val activity: Activity,
    private val keyboardListeners: List<(Boolean) -> Unit>,
    private val panelListeners: List<PanelListener>,
    private val scrollCheckers: List<ScrollChecker>
) {
    private enum class State { NONE, KEYBOARD, PANEL }

    private var state = State.NONE
    private val rootView get() = activity.window.decorView

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect().also { rootView.getWindowVisibleDisplayFrame(it) }
        // A keyboard takes more than a quarter of the screen; anything smaller is a system bar.
        val keyboardOpen = rootView.height - visible.bottom > rootView.height / 4
        if (keyboardOpen && state != State.KEYBOARD) {
            setState(State.KEYBOARD)
        } else if (!keyboardOpen && state == State.KEYBOARD) {
            setState(State.NONE)
        }
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /** Closes an open keyboard or panel and reports true, or reports false when nothing was open. */
    fun handleBack(): Boolean {
        if (state == State.NONE) return false
        resetState()
        return true
    }

    /** Hides the keyboard and any panel. */
    fun resetState() {
        val focus = activity.currentFocus ?: rootView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focus.windowToken, 0)
        setState(State.NONE)
    }

    private fun setState(newState: State) {
        if (state == newState) return
        val keyboardChanged = state == State.KEYBOARD || newState == State.KEYBOARD
        state = newState
        if (keyboardChanged) keyboardListeners.forEach { it(newState == State.KEYBOARD) }
        panelListeners.forEach {
            when (newState) {
                State.KEYBOARD -> it.keyboard?.invoke()
                State.PANEL -> it.panel?.invoke()
                State.NONE -> it.none?.invoke()
            }
        }
    }

    class PanelListener {
        internal var keyboard: (() -> Unit)? = null
        internal var panel: (() -> Unit)? = null
        internal var none: (() -> Unit)? = null

        fun onKeyboard(block: () -> Unit) {
            keyboard = block
        }

        fun onPanel(block: () -> Unit) {
            panel = block
        }

        fun onNone(block: () -> Unit) {
            none = block
        }
    }

    class ScrollChecker {
        private var check: (() -> Boolean)? = null

        fun canScroll(block: () -> Boolean) {
            check = block
        }
    }

    class Builder(private val activity: Activity) {
        private val keyboardListeners = mutableListOf<(Boolean) -> Unit>()
        private val panelListeners = mutableListOf<PanelListener>()
        private val scrollCheckers = mutableListOf<ScrollChecker>()

        fun addKeyboardListener(listener: (Boolean) -> Unit) = apply { keyboardListeners.add(listener) }

        fun addPanelListener(block: PanelListener.() -> Unit) = apply { panelListeners.add(PanelListener().apply(block)) }

        fun addScrollChecker(block: ScrollChecker.() -> Unit) = apply { scrollCheckers.add(ScrollChecker().apply(block)) }

        fun build() = MicPanel(activity, keyboardListeners, panelListeners, scrollCheckers)
    }
}
