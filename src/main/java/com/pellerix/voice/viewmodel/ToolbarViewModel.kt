/*
 * Shows or hides a toolbar by setting one visibility value to View.VISIBLE or View.GONE.
 */
package com.pellerix.voice.viewmodel

import android.view.View
import app.IntSelector
import vector.viewmodel.BaseViewModel
class ToolbarViewModel : BaseViewModel() {

    val visibility = IntSelector()

    fun hide() {
        visibility.value = View.GONE
    }

    fun show() {
        visibility.value = View.VISIBLE
    }
}
