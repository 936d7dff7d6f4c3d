/*
 * A dialog that shows a given password and runs an action that the caller supplies when the user
 * confirms.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.NullableString
import com.pellerix.voice.binding2.DialogLiveRoomUnlockBinding
import lib.basic.ui.dialog.BaseAhleenDialog

class LiveRoomUnlockDialog(
    context: Context,
    val password: String
) : BaseAhleenDialog(context) {

    private val pwd = NullableString()
    private var onClickConfirm: (() -> Unit)? = null

    /**
     * Runs the callback only if one was set, and the dialog does not dismiss itself here.
     */
    fun confirm() {
        onClickConfirm?.invoke()
    }

    override fun createBinding(): ViewDataBinding {
        return DialogLiveRoomUnlockBinding.inflate(layoutInflater, this, false).also {
            it.dialog = this
        }
    }

    override fun initDialog() {
        super.initDialog()
        // The constructor password is copied into the observable pwd after the base setup, so the
        // bound layout can display it.
        this.pwd.setValue(password)
    }


    fun getOnClickConfirm() = onClickConfirm

    fun setOnClickConfirm(action: (() -> Unit)?) {
        this.onClickConfirm = action
    }
    fun getPwd() = pwd
}
