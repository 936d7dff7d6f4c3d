/*
 * Base class for login providers: callers chain onSuccess2 and onError to set nullable callbacks,
 * so results that arrive before a callback is set are dropped. onActivityResult does nothing
 * unless a subclass overrides it.
 */
package com.pellerix.voice.facebook

import android.content.Context
import android.content.Intent

abstract class LoginProvider<T> {

    protected var successCallback: ((value: T) -> Unit)? = null

    protected var errorCallback: ((value: String) -> Unit)? = null


    abstract fun attach(context: Context)
    abstract fun login()

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    fun onSuccess2(successCallback: (value: T) -> Unit): LoginProvider<T> {
        this.successCallback = successCallback
        return this
    }

    fun onError(errorCallback: (value: String) -> Unit): LoginProvider<T> {
        this.errorCallback = errorCallback
        return this
    }

    abstract fun logout()

}
