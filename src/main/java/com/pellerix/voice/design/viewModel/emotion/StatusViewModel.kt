/*
 * Holds an enabled flag that starts true, an IntSelector count starting at 0, and the constants
 * STATE_OFF and STATE_ON.
 */
package com.pellerix.voice.design.viewModel.emotion

import app.IntSelector
import app.ObservableBoolean
import vector.viewmodel.BaseViewModel
class StatusViewModel : BaseViewModel() {

    companion object {
        const val STATE_OFF = 0
        const val STATE_ON = 1
    }

    val enabled = ObservableBoolean(true)

    val count = IntSelector(0)
}
