/*
 * Retrofit callback that optionally shows a LoadingDialog while a request runs, dismissing it
 * before routing the outcome to onSuccess or onError. The dialog is created only when loading is
 * true and host is a FragmentActivity or a Fragment; for any other host dialog stays
 * uninitialised, and the isInitialized checks skip dismissal. Unlike the view-state callbacks, a
 * failure leaves no UI state behind and only toasts when errorToast is set.
 */
package com.pellerix.voice.net.callback

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import lib.ahleen.model.NetResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lib.ahleen.ui.dialog.LoadingDialog
import vector.ext.toast

/**
 * 自带Loading的响应体Callback
 */
abstract class LoadingDialogCallback<T>(
    private val host: Any,
    private val loading: Boolean,
    private val cancelable: Boolean,
    private val errorToast: Boolean = false
) : Callback<NetResponse<T>> {

    //Loading UI
    lateinit var dialog: LoadingDialog


    init {
        //prepare loading ui
        if (loading) {
            (when (host) {
                is FragmentActivity -> host
                is Fragment -> host.requireContext()
                else -> null
            })?.let {
                // A Fragment host supplies its context through requireContext, which throws if the
                // fragment is not attached.
                dialog = LoadingDialog(it)
                dialog.showDialog()
                dialog.cancelable(cancelable)
                // Cancelling the dialog only calls onCancel, an empty hook unless overridden; the
                // request itself is not cancelled here.
                dialog.setOnCancel { onCancel() }
            }
        }
    }


    override fun onResponse(call: Call<NetResponse<T>>, response: Response<NetResponse<T>>) {
        //toggle the loading-ui
        if (this::dialog.isInitialized) dialog.dismissDialog()
        //process the response
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let {
                when (it.isSuccessful) {
                    true -> onSuccess(it.data)
                    false -> onError(true, it.code, it.message)
                }
            }
        } else {
            onError(false, response.code().toString(), response.message())
        }
    }

    override fun onFailure(call: Call<NetResponse<T>>, t: Throwable) {
        //toggle the loading-ui
        if (this::dialog.isInitialized) dialog.dismissDialog()
        //error callback
        onError(false, "-1000", t.localizedMessage ?: t.toString())
    }

    open fun onCancel() {

    }

    open fun onError(serverError: Boolean, errCode: String, errMsg: String) {
        if (errorToast) toast(errMsg)
    }

    abstract fun onSuccess(data: T?)

}
