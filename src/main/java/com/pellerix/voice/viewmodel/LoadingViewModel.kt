/*
 * Holds one observable loading flag, starting false, for views to bind.
 */
package com.pellerix.voice.viewmodel

import app.ObservableBoolean
import vector.viewmodel.BaseViewModel
class LoadingViewModel : BaseViewModel() {
    val loading = ObservableBoolean(false)
}
