package vector.binding.adapter

import android.webkit.WebView
import androidx.databinding.BindingAdapter
import vector.listener.IntegerAction
import vector.listener.StringAction
import vector.listener.WebViewStringAction
import vector.listener.WebViewUrlAction
import vector.listener.WebViewUrlPredicate
import vector.view.WebViewEx

object WebViewBindings {
    @JvmStatic
    @BindingAdapter("url")
    fun setUrl(view: WebViewEx, url: String?) {
        if (!url.isNullOrEmpty() && url != view.url) view.loadUrl(url)
    }

    @JvmStatic
    @BindingAdapter("urlLoadingClient")
    fun setUrlLoadingClient(view: WebViewEx, client: WebViewStringAction?) {
        view.urlLoadingClient = client
    }

    @JvmStatic
    @BindingAdapter("pageFinishedListener")
    fun setPageFinishedListener(view: WebViewEx, listener: WebViewUrlAction?) {
        view.pageFinishedListener = listener
    }

    @JvmStatic
    @BindingAdapter("progressListener")
    fun setProgressListener(view: WebViewEx, listener: IntegerAction?) {
        view.progressListener = listener
    }

    @JvmStatic
    @BindingAdapter("titleListener")
    fun setTitleListener(view: WebViewEx, listener: StringAction?) {
        view.titleListener = listener
    }

    /**
     * The layout sets no value for the second attribute, so only the interceptor is applied.
     */
    @JvmStatic
    @BindingAdapter(value = ["urlInterceptor", "urlInterceptorExtra"], requireAll = false)
    fun setUrlInterceptor(view: WebViewEx, interceptor: WebViewUrlPredicate?, @Suppress("UNUSED_PARAMETER") extra: Any?) {
        view.urlInterceptor = interceptor
    }

    /**
     * Whether the page can be inspected from a desktop debugger.
     */
    @JvmStatic
    @BindingAdapter("flag")
    fun setFlag(@Suppress("UNUSED_PARAMETER") view: WebViewEx, flag: Boolean) {
        WebView.setWebContentsDebuggingEnabled(flag)
    }
}
