package vector.listener

import android.webkit.WebView

/**
 * WebView Url类型回调封装
 */
class WebViewUrlAction(val block: (webView: WebView, url: String) -> Unit)
