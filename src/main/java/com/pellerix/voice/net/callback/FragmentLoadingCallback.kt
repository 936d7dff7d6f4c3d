/*
 * Sets the fragment's view state to LOADING as soon as the callback is constructed, NORMAL once
 * onSuccess returns and ERROR from onError, optionally toasting the error message. Subclasses that
 * override onError must call super, or the fragment never leaves LOADING on failure.
 */
package com.pellerix.voice.net.callback

import lib.ahleen.model.NetResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vector.design.ui.decor.ViewState
import vector.ext.toast
import vector.mvvm.view.fragment.BaseFragment

/**
 * 自带ViewState改变error的响应体Callback
 */
abstract class FragmentLoadingCallback<T>(
    private val frag: BaseFragment,
    private val errorToast: Boolean = false
) : Callback<NetResponse<T>> {

    init {
        frag.setViewState(ViewState.LOADING)
    }

    override fun onResponse(call: Call<NetResponse<T>>, response: Response<NetResponse<T>>) {
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let {
                when (it.isSuccessful) {
                    true -> {
                        onSuccess(it.data)
                        frag.setViewState(ViewState.NORMAL)
                    }
                    false -> onError(true, it.code, it.message)
                }
            }
        } else {
            // An HTTP failure status or a null body arrives here, with the status code passed as
            // text and serverError false.
            onError(false, response.code().toString(), response.message())
        }
    }

    override fun onFailure(call: Call<NetResponse<T>>, t: Throwable) {
        onError(false, "-1000", t.localizedMessage ?: t.toString())
    }

    open fun onError(serverError: Boolean, errCode: String, errMsg: String) {
        if (errorToast) toast(errMsg)
        frag.setViewState(ViewState.ERROR)
    }

    /**
     * data can be null even on success if the body carries no payload.
     */
    abstract fun onSuccess(data: T?)

}
