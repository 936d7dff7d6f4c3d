package vector.listener

import android.webkit.WebView

/**
 * WebView 标题回调
 */
class WebViewTitleAction(val block: (webView: WebView, title: String) -> Unit)
