/*
 * A dialog for kicking a user from a room, with a checkbox whose state is passed to
 * onClickConfirm.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.DialogKickUserOutRoomBinding
import lib.basic.ui.dialog.BaseAhleenDialog
import app.ObservableBoolean
import vector.listener.ViewListeners

class KickUserOutRoomDialog(context: Context): BaseAhleenDialog(context) {

    /** 点击确定 */
    var onClickConfirm: ((Boolean) -> Unit) ? = null

    /** 已勾选 */
    val checkedState = ObservableBoolean(false)

    /** 点击勾选 */
    val onClickCheck = ViewListeners.onClick {
        // Each click flips the flag, so two clicks bring it back to false.
        checkedState.toggle()
    }

    /** 确认操作 */
    fun confirm() {
        // An unset state reports false, and confirm itself does not dismiss the dialog.
        onClickConfirm?.invoke(checkedState.valueOrFalse())
    }

    override fun inflateBinding(): ViewDataBinding {
        val binding = DialogKickUserOutRoomBinding.inflate(layoutInflater, this, false)
        binding.dialog = this
        return binding
    }

}
