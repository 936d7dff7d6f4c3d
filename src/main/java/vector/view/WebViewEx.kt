package vector.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject
import vector.listener.IntegerAction
import vector.listener.StringAction
import vector.listener.WebViewStringAction
import vector.listener.WebViewUrlAction
import vector.listener.WebViewUrlPredicate

/**
 * A WebView with JavaScript on, whose page events go to the listeners the bindings set.
 */
@SuppressLint("SetJavaScriptEnabled")
open class WebViewEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    var progressListener: IntegerAction? = null
    var titleListener: StringAction? = null
    var pageFinishedListener: WebViewUrlAction? = null
    var urlLoadingClient: WebViewStringAction? = null
    var urlInterceptor: WebViewUrlPredicate? = null

    var userAgentString: String
        get() = settings.userAgentString ?: ""
        set(value) {
            settings.userAgentString = value
        }

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressListener?.block?.invoke(newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                titleListener?.block?.invoke(title ?: "")
            }
        }
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                urlInterceptor?.block?.invoke(view, url ?: "")
            }

            override fun onPageFinished(view: WebView, url: String?) {
                pageFinishedListener?.block?.invoke(view, url ?: "")
            }

            /**
             * http(s) pages load here; any other scheme goes to the loading client.
             */
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (urlInterceptor?.block?.invoke(view, url) == true) return true
                if (request.url.scheme == "http" || request.url.scheme == "https") return false
                val client = urlLoadingClient ?: return false
                runCatching { client.block(view, url) }
                return true
            }
        }
    }

    fun load(url: String) = loadUrl(url)

    fun loadJavascript(script: String) = loadUrl(script)

    fun callJs(script: String) = loadUrl(script)

    /**
     * Hands the page an event in the app's callback form: {"name": name, "data": params}.
     */
    fun reportEvent(name: String, params: Map<String, String>) {
        val event = JSONObject().put("name", name).put("data", JSONObject(params))
        callJs("javascript:onAppFunctionCallback($event)")
    }
}
