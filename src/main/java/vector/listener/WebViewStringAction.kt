package vector.listener

import android.webkit.WebView

/**
 * WebView String类型回调封装
 */
class WebViewStringAction(val block: (webView: WebView, value: String) -> Unit)
