package com.pellerix.voice.ext

import vector.design.ui.dialog.DialogEx
import com.pellerix.voice.ext.LoadingDialog

/**
 * The returned dialog is cancelable, and cancelBlock runs from its cancel callback.
 */
fun DialogEx.createLoading(cancelBlock: () -> Unit): LoadingDialog {
    val dialog = LoadingDialog(context)
    dialog.setCancelEnabled(true)
    dialog.setOnCancel {
        cancelBlock()
    }
    return dialog
}
