/*
 * A modal network-error dialog whose retry and cancel buttons each run an optional callback from
 * the caller and then close the dialog.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.DialogNetErrorBinding
import lib.basic.ui.dialog.BaseAhleenDialog
import vector.listener.ViewListeners

class NetErrorDialog(context: Context) : BaseAhleenDialog(context) {

    override fun createBinding(): ViewDataBinding {
        return DialogNetErrorBinding.inflate(layoutInflater, this, false).also {
            it.dialog = this
        }
    }


    /**
     * The callback runs before dismiss, so it executes while the dialog is still showing.
     */
    val onClickRetry = ViewListeners.onClick {
        clickRetry?.invoke()
        dismiss()
    }


    val onClickCancel = ViewListeners.onClick {
        clickCancel?.invoke()
        dismiss()
    }


    var clickRetry: (() -> Unit)? = null
    var clickCancel: (() -> Unit)? = null

    override fun initDialog() {
        setDimAmount(0.6f)
        // Neither the back button nor an outside touch closes the dialog, so the two buttons are
        // the only way out.
        setCancelable(false)
        setDismissOnTouchOutside(false)
    }
}
