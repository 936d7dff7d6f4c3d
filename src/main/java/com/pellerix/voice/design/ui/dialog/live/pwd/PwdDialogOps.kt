/*
 * Contract for showing and closing a password dialog; defaults leave it unlocked, hide the
 * wrong-password hint and allow outside dismissal.
 */
package com.pellerix.voice.design.ui.dialog.live.pwd

import android.content.Context

interface PwdDialogOps {
    fun showPwdDialog(
        context: Context,
        setLock: Boolean? = false,
        showWrong: Boolean? = false,
        outTouchDismiss: Boolean? = true,
        confirmBlock: ((pwd: String) -> Unit)? = null,
    )

    fun dismiss()
}
