/*
 * Dialog whose back key and outside touches cancel it, hide it or are ignored, depending on two
 * mutually exclusive modes and the cancelable flag. Turning either mode on forces the dialog
 * cancelable and clears the other mode. Every hide, including one from an outside touch, invokes
 * dismissListener.
 */
package vector.design.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

class TouchCancelDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Mirrors the flag passed to setCancelable, because the back and touch handling read it back
     * here.
     */
    private var cancelable = true
    private var hideMode = false
    private var cancelMode = false

    private fun isOutsideTouch(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val window = window ?: return false
        val decorView = window.decorView ?: return false
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        // A touch counts as outside only when it lies beyond the decor view by more than the slop.
        // With slop 16 and width 1080, x 1097 is outside but x 1096 is not.
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    var dismissListener: (() -> Unit)? = null


    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }


    override fun hide() {
        super.hide()
        dismissListener?.invoke()
    }

    fun isCancelMode(): Boolean {
        return cancelMode
    }

    fun isHideMode(): Boolean {
        return hideMode
    }

    fun setCancelMode(value: Boolean) {
        if (value && !cancelable) {
            setCancelable(true)
        }
        this.cancelMode = value
        if (value) {
            hideMode = false
        }
    }

    fun setHideMode(value: Boolean) {
        if (value && !cancelable) {
            setCancelable(true)
        }
        this.hideMode = value
        if (value) {
            cancelMode = false
        }

    }


    /**
     * Hide mode still hides on back even if setCancelable(false) was called after the mode was
     * set.
     */
    override fun onBackPressed() {
        if (cancelMode) {
            cancel()
        } else if (hideMode) {
            hide()
        } else if (cancelable) {
            cancel()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val isOutside = (event.action == MotionEvent.ACTION_DOWN && isOutsideTouch(context, event))
                || event.action == MotionEvent.ACTION_OUTSIDE
        // When the dialog is cancelable but neither mode is set, an outside touch is consumed
        // without closing the dialog.
        if (cancelable && isShowing && isOutside) {
            if (cancelMode) {
                cancel()
            } else if (hideMode) {
                hide()
            }
            return true
        }
        return false
    }
}
