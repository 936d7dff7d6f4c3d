package com.pellerix.voice.impl.web

import android.content.Intent
import com.pellerix.voice.model.WebRequest
import vector.design.ui.activity.SimpleActivityEx
import vector.view.WebViewEx

/**
 * Handles one kind of web request; activity and permission results are passed back here so work it
 * started can continue.
 */
interface WebActionHandler {

    /**
     * 处理请求
     *
     * @param activity 当前Activity
     * @param webView 用于执行JS回调
     * @param request 请求参数
     * @return 是否已处理此次请求
     */
    fun handle(activity: SimpleActivityEx, webView: WebViewEx, request: WebRequest): Boolean

    /**
     * App startActivityForResult 请求结果回调
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * 权限申请结果回调
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)

}
