/*
 * Shows the room password dialog for PwdDialogOps and keeps the last dialog shown so that dismiss
 * can close it later.
 */
package com.pellerix.voice.design.ui.dialog.live.pwd

import android.app.Activity
import android.content.Context
import android.view.View

import com.pellerix.voice.design.ui.dialog.live.LiveRoomPwdDialog

class PwdDialogController : PwdDialogOps {

    lateinit var pwdDialog: LiveRoomPwdDialog

    override fun showPwdDialog(
        context: Context,
        setLock: Boolean?,
        showWrong: Boolean?,
        outTouchDismiss: Boolean?,
        confirmBlock: ((pwd: String) -> Unit)?,
    ) {
        // Null flags count as false here, so a null setLock builds the dialog as unlocked.
        val dialog = LiveRoomPwdDialog(context, setLock ?: false)
        dialog.setDismissOnTouchOutside(outTouchDismiss ?: false)
        dialog.setCancelable(outTouchDismiss ?: false)
        dialog.wrongPwdVisibility.value = if (showWrong == true) View.VISIBLE else View.GONE
        dialog.onClickConfirm = {
            confirmBlock?.invoke(it)
            dialog.dismiss()
        }
        dialog.onClickClose = {
            if (outTouchDismiss == false && context is Activity) {
                context.finish()
            }
            dialog.dismiss()
        }
        dialog.show()
        // Each call replaces the stored dialog, so dismiss reaches only the most recent one.
        pwdDialog = dialog
    }

    override fun dismiss() {
        // The dialog may not have been created yet
        if (this::pwdDialog.isInitialized && pwdDialog.isShowing) {
            pwdDialog.dismiss()
        }
    }
}
