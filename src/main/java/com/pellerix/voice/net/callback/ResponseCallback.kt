/*
 * Turns Retrofit results for a NetResponse-wrapped payload into refresh and load-more state on a
 * Scrollable, then passes the payload to the subclass through onData. Network failures, non-2xx
 * HTTP responses and bodies whose isSuccessful is false all go through handleError instead.
 * handleError can show a toast, then either finishes the refresh or sets the ERROR load state,
 * depending on swipeRefresh.
 */
package com.pellerix.voice.net.callback

import lib.ahleen.model.NetResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.ext.ElseBlock
import vector.ext.ToastUtil
import vector.view.scrollable.Scrollable

abstract class ResponseCallback<T> constructor(
    private val view: Scrollable<*>,
    private val swipeRefresh: Boolean,
    private val errorToast: Boolean = false
) : Callback<NetResponse<T>> {

    /**
     * serverError is true only when HTTP succeeded but the body reported failure. An override that
     * skips super also skips the toast and the view state reset.
     */
    open fun handleError(serverError: Boolean, errCode: String, errMsg: String) {
        if (errorToast) {
            ToastUtil.showToast(errMsg)
        }
        if (swipeRefresh) {
            view.finishRefresh()
        } else {
            view.setLoadState(ScrollMetrics.ERROR)
        }
    }

    /**
     * 不区分接口网络异常状态,统一按 -1000 处理。
     */
    override fun onFailure(call: Call<NetResponse<T>>, t: Throwable) {
        handleError(false, "-1000", t.localizedMessage ?: "")
    }

    override fun onResponse(
        call: Call<NetResponse<T>>,
        response: Response<NetResponse<T>>
    ) {
        if (response.isSuccessful && response.body() != null) {
            val body = response.body() ?: return
            if (body.isSuccessful) {
                val data = body.data
                // A page shorter than 10 items means there is nothing more to load
                if (data is List<*>) {
                    // For example, a page of 7 items sets END, and a page of 10 or more only
                    // finishes the current load-more.
                    if (data.size < 10) {
                        view.setLoadState(ScrollMetrics.END)
                    } else {
                        view.finishLoadMore()
                    }
                }
                ElseBlock()
                // The refresh is finished before onData runs, so the subclass sees the view
                // already out of refresh.
                if (swipeRefresh) {
                    view.finishRefresh()
                }
                onData(body.data)
            } else {
                handleError(true, body.code, body.message)
            }
        } else {
            // The HTTP status becomes the error code text, so 404 is passed as "404".
            handleError(false, response.code().toString(), response.message())
        }
    }

    abstract fun onData(data: T?)
}
