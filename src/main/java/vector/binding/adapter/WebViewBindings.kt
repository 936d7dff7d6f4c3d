package vector.binding.adapter

import android.webkit.WebView
import vector.listener.IntegerAction
import vector.listener.StringAction
import vector.listener.WebViewStringAction
import vector.listener.WebViewUrlAction
import vector.listener.WebViewUrlPredicate
import vector.view.WebViewEx

/** Binding adapters of [WebViewEx]: its listeners, its url and the contents-debugging flag. */
object WebViewBindings {

    @JvmStatic
    fun setUrl(view: WebViewEx, url: String?) {
        if (!url.isNullOrEmpty() && url != view.url) view.loadUrl(url)
    }

    @JvmStatic
    fun setUrlLoadingClient(view: WebViewEx, action: WebViewStringAction?) {
        view.urlLoadingClient = action
    }

    @JvmStatic
    fun setPageFinishedListener(view: WebViewEx, action: WebViewUrlAction?) {
        view.pageFinishedListener = action
    }

    @JvmStatic
    fun setProgressListener(view: WebViewEx, action: IntegerAction?) {
        view.progressListener = action
    }

    @JvmStatic
    fun setTitleListener(view: WebViewEx, action: StringAction?) {
        view.titleListener = action
    }

    /** [fallback] is used when [interceptor] is null. */
    @JvmStatic
    fun setUrlInterceptor(view: WebViewEx, interceptor: WebViewUrlPredicate?, fallback: WebViewUrlPredicate?) {
        view.urlInterceptor = interceptor ?: fallback
    }

    @JvmStatic
    fun setFlag(view: WebViewEx, debuggable: Boolean) {
        WebView.setWebContentsDebuggingEnabled(debuggable)
    }
}
