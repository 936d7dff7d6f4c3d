package vector.listener

import android.webkit.WebView

/**
 * WebView Url类型回调封装，返回Boolean
 */
class WebViewUrlPredicate(val block: (webView: WebView, url: String) -> Boolean)
