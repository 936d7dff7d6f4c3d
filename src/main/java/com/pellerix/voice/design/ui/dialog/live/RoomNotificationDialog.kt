/*
 * Bottom-anchored dialog whose layout binding receives the dialog itself, so the layout can use
 * onClickClose and onClickSend. The close action only dismisses. The send action runs the
 * clickSend callback, if one is set, and then dismisses. configureWindow stops outside touches
 * from dismissing the dialog and dims the content behind it by 0.2.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.RoomNotificationDialogBinding
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.holder.DefaultDialogViewHolder
import lib.basic.ui.dialog.holder.DialogViewHolder
import vector.listener.ViewClickAction
import vector.listener.ViewListeners

class RoomNotificationDialog(
    context: Context,
) : BaseAhleenDialog(context) {
    val onClickClose: ViewClickAction = ViewListeners.clickListener {
        dismiss()
    }
    val onClickSend: ViewClickAction = ViewListeners.clickListener {
        clickSend?.invoke()
        dismiss()
    }
    /**
     * The send listener reads this only when tapped, so it can be assigned any time after
     * construction, before the user presses send.
     */
    var clickSend: (() -> Unit)? = null

    override fun createBinding(): ViewDataBinding {
        return RoomNotificationDialogBinding.inflate(layoutInflater, this, false).apply {
            dialog = this@RoomNotificationDialog
        }
    }

    override fun createViewHolder(view: View): DialogViewHolder? {
        return DefaultDialogViewHolder(view)
    }

    override fun configureWindow() {
        setGravity(Gravity.BOTTOM)
        setDismissOnTouchOutside(false)
        setDimAmount(0.2f)
    }
}
