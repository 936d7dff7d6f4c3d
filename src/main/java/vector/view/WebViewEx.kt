package vector.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject
import vector.listener.IntegerAction
import vector.listener.StringAction
import vector.listener.WebViewStringAction
import vector.listener.WebViewUrlAction
import vector.listener.WebViewUrlPredicate

/**
 * WebView with JavaScript on whose page events go to the listeners the binding sets, and which
 * runs scripts in the page ([callJs], [load], [reportEvent]).
 */
class WebViewEx @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /** Gets links that are not http(s) pages. */
    var urlLoadingClient: WebViewStringAction? = null
    var pageFinishedListener: WebViewUrlAction? = null
    /** Runs first for every link; true keeps the WebView from loading it. */
    var urlInterceptor: WebViewUrlPredicate? = null
    var progressListener: IntegerAction? = null
    var titleListener: StringAction? = null

    var userAgentString: String
        get() = settings.userAgentString
        set(value) {
            settings.userAgentString = value
        }

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            @Deprecated("still called on every API level")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (urlInterceptor?.block?.invoke(view, url) == true) return true
                if (url.startsWith("http://") || url.startsWith("https://")) return false
                val client = urlLoadingClient ?: return false
                client.block(view, url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {}

            override fun onPageFinished(view: WebView, url: String?) {
                pageFinishedListener?.block?.invoke(view, url ?: "")
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressListener?.block?.invoke(newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                titleListener?.block?.invoke(title ?: "")
            }
        }
    }

    /** Loads a url or a "javascript:" script. */
    fun load(script: String) = loadUrl(script)

    fun loadJavascript(script: String) = load(script)

    /** Runs a script ("javascript:" prefix optional) in the page. */
    fun callJs(script: String) = evaluateJavascript(script.removePrefix("javascript:"), null)

    /** Hands the page an event with its parameters through its app callback. */
    fun reportEvent(name: String, params: Map<String, String>) {
        val event = JSONObject().put("name", name).put("data", JSONObject(params))
        callJs("onAppFunctionCallback($event)")
    }
}
