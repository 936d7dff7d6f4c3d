/*
 * Builds a cancelable loading dialog on this dialog's context; cancelling it runs the given block.
 */
package com.pellerix.voice.ext

import vector.design.ui.dialog.DialogEx
import lib.ahleen.ui.dialog.LoadingDialog

fun DialogEx.createLoading(cancelBlock: () -> Unit): LoadingDialog {
    val dialog = LoadingDialog(context!!)
    dialog.setCancelable(true)
    dialog.setOnCancel {
        cancelBlock()
    }
    return dialog
}
