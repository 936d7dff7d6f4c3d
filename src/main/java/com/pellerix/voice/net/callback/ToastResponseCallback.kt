/*
 * Minimal Retrofit callback with no UI state: it unwraps a NetResponse, passes data to onSuccess
 * when both the HTTP status and the body's isSuccessful flag succeed, and otherwise calls onError,
 * which toasts the message only when errorToast is true.
 */
package com.pellerix.voice.net.callback

import lib.ahleen.model.NetResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vector.ext.toast

/**
 * 自带Toast error的响应体Callback
 */
abstract class ToastResponseCallback<T>(private val errorToast: Boolean = false) : Callback<NetResponse<T>> {

    override fun onResponse(call: Call<NetResponse<T>>, response: Response<NetResponse<T>>) {
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let {
                when (it.isSuccessful) {
                    true -> onSuccess(it.data)
                    false -> onError(true, it.code, it.message)
                }
            }
        } else {
            // Reached on an HTTP failure status or a null body, passing the status code as text.
            onError(false, response.code().toString(), response.message())
        }
    }

    override fun onFailure(call: Call<NetResponse<T>>, t: Throwable) {
        onError(false, "-1000", t.localizedMessage ?: t.toString())
    }

    open fun onError(serverError: Boolean, errCode: String, errMsg: String) {
        if (errorToast) toast(errMsg)
    }

    abstract fun onSuccess(data: T?)

}
