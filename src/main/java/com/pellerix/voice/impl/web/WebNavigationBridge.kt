/*
 * Lets a web page navigate using the url and param values in the request data. It either closes
 * the activity, loads an http or https page in the same web view, or routes an app-scheme link
 * through UriRouter. The activity and web view are kept as weak references. Any other url returns
 * false, and so does a blank url that comes with non-empty params.
 */
package com.pellerix.voice.impl.web

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.pellerix.voice.floatroom.UriRouter
import com.pellerix.voice.model.WebRequest
import java.lang.ref.WeakReference
import vector.design.ui.activity.SimpleActivityEx
import vector.view.WebViewEx
import android.content.Intent

class WebNavigationBridge : WebActionHandler {

    companion object {
        private const val URL_KEY = "url"
        private const val PARAM_KEY = "param"
        private const val HTTP_PREFIX = "http://"
        private const val HTTPS_PREFIX = "https://"
        private const val APP_SCHEME_PREFIX = "partyapp://"
    }

    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var webViewRef: WeakReference<WebViewEx>? = null

    override fun handle(
        activity: SimpleActivityEx,
        webView: WebViewEx,
        request: WebRequest
    ): Boolean {
        activityRef = WeakReference(activity)
        webViewRef = WeakReference(webView)

        var targetUrl = ""
        var params = mapOf<String, Any>()

        request.data?.let { data ->
            targetUrl = data[URL_KEY] as? String ?: targetUrl
            params = data[PARAM_KEY] as? Map<String, Any> ?: params
        }

        when {
            // If there is no data, or the data has neither key, this counts as a close request.
            // For example, the data {} finishes the activity.
            targetUrl.isBlank() && params.isEmpty() -> {
                activityRef?.get()?.finish()
                return true
            }

            // Only the url decides this case and the next one, and param is not used.
            targetUrl.startsWith(HTTP_PREFIX) || targetUrl.startsWith(HTTPS_PREFIX) -> {
                webViewRef?.get()?.load(targetUrl)
                return true
            }

            // parseDirectUri runs even when the activity is already gone. In that case navigation
            // is skipped, but true is still returned.
            targetUrl.startsWith(APP_SCHEME_PREFIX) -> {
                UriRouter.let { router ->
                    router.parseDirectUri(Uri.parse(targetUrl)).also { directInfo ->
                        activityRef?.get()?.let { activity ->
                            router.navigate(activity, directInfo)
                        }
                    }
                }
                return true
            }

            else -> {}
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {}
}
