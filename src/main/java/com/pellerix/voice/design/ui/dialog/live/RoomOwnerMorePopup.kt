/*
 * Drop-down popup offering two actions. Its layout binding receives the popup itself and reads
 * firstClick, secondClick, lockText and locked. showLockMenu sets locked and picks lockText: the
 * unlock string when locked, the lock string otherwise. It then shows the popup below an anchor
 * view. Each click listener runs its callback and then dismisses.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.binding2.DialogLiveRoomOwnerMoreBinding
import vector.listener.ViewListeners
import vector.util.resString

class RoomOwnerMorePopup(
    val activity: FragmentActivity
) : PopupWindow(activity) {
    var onFirstAction: (() -> Unit)? = null
    var onSecondAction: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    val lockText = NullableString()
    val locked = ObservableBoolean()
    val firstClick = ViewListeners.clickListener {
        onFirstAction?.invoke()
        dismiss()
    }
    val secondClick = ViewListeners.clickListener {
        onSecondAction?.invoke()
        dismiss()
    }

    init {
        contentView = inflateBinding().root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
    }

    private fun inflateBinding(): DialogLiveRoomOwnerMoreBinding {
        return DialogLiveRoomOwnerMoreBinding.inflate(activity.layoutInflater).apply {
            dialog = this@RoomOwnerMorePopup
            lifecycleOwner = activity
        }
    }

    /**
     * Runs onDismiss before the window closes on each dismiss call, including the calls made by
     * both click listeners.
     */
    override fun dismiss() {
        onDismiss?.invoke()
        super.dismiss()
    }

    fun showLockMenu(view: View, isLocked: Boolean) {
        // Set before the popup is shown, so bound views reflect the current lock state when the
        // popup first appears.
        locked.value = isLocked
        if (isLocked) {
            lockText.value = resString(R.string.live_room_unlock)
        } else {
            lockText.value = resString(R.string.live_room_lock)
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        showAsDropDown(view, 0, 0, Gravity.START)
    }

}
