/*
 * Lets a web page restyle the native navigation bar. It reads optional text color, background
 * color and right-button settings from the request data. On the main thread it posts each value it
 * finds as its own ActivityBus event, and listeners on the bus do the redraw. The activity and web
 * view are held only through weak references. A request without data returns false, and any
 * request with data returns true, even when nothing was posted.
 */
package com.pellerix.voice.impl.web

import android.content.Intent
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.model.WebRequest
import java.lang.ref.WeakReference
import vector.design.ui.activity.SimpleActivityEx
import vector.ext.runOnMain
import vector.view.WebViewEx

class NavBarBridge : WebActionHandler {

    companion object {
        private const val TEXT_KEY = "text"
        private const val IMG_KEY = "img"
        private const val RIGHT_KEY = "right"
        private const val VISIBLE_KEY = "visible"
        private const val BG_COLOR_KEY = "backgroundColor"
        private const val TEXT_COLOR_KEY = "textColor"
        private const val NAV_RIGHT_CLICK_KEY = "navBarRightClick"
        private const val NAME_KEY = "name"
    }

    /**
     * Both references are replaced on every handle call, and the activity one is checked so that
     * nothing is posted once the activity is gone.
     */
    private var activityRef: WeakReference<SimpleActivityEx>? = null
    private var webViewRef: WeakReference<WebViewEx>? = null

    override fun handle(
        activity: SimpleActivityEx,
        webView: WebViewEx,
        request: WebRequest
    ): Boolean {
        activityRef = WeakReference(activity)
        webViewRef = WeakReference(webView)

        // The return value depends only on whether data exists, not on the activity check or on
        // which keys matched.
        request.data?.let { data ->
            if (activityRef?.get() != null) {
                // Every key is optional, and missing or wrong-typed keys are skipped.
                // right.visible must be a number (JSON numbers arrive as Double): 1 shows the button,
                // any other number hides it.
                runOnMain {
                    // 文本颜色
                    (data[TEXT_COLOR_KEY] as? String)?.let { colorHex ->
                        ActivityBus.post(
                            "change_web_navbar_text_color",
                            formatColor(
                                colorHex
                            )
                        )
                    }

                    // 背景颜色
                    (data[BG_COLOR_KEY] as? String)?.let { colorHex ->
                        ActivityBus.post(
                            "change_web_navbar_bg_color",
                            formatColor(colorHex)
                        )
                    }

                    // 右侧按钮配置
                    (data[RIGHT_KEY] as? Map<String, Any?>)?.let { rightConfig ->
                        (rightConfig[VISIBLE_KEY] as? Number)?.let { value ->
                            ActivityBus.post("change_web_navbar_visible", value.toInt() == 1)
                        }
                        (rightConfig[IMG_KEY] as? String)?.let { imgUrl ->
                            ActivityBus.post("change_web_navbar_img", imgUrl)
                        }
                        (rightConfig[TEXT_KEY] as? String)?.let { text ->
                            ActivityBus.post("change_web_navbar_text", text)
                        }
                    }
                }
            }
            return true
        }

        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {}

    private fun buildNameMap(name: String): Map<String, String> {
        return mapOf(NAME_KEY to name)
    }

    // Pads a hex color with leading "F" to at least six digits
    private fun formatColor(colorStr: String): String {
        // Every "#" is removed before padding, so "#ABC" becomes "ABC", then "FFFABC", and is
        // returned as "#FFFABC". Input already six digits or longer, such as an eight-digit value,
        // only gets a single "#" back in front.
        var hexColor = colorStr.replace("#", "")
        // An empty string pads all the way to "FFFFFF", which gives "#FFFFFF".
        while (hexColor.length < 6) hexColor = "F$hexColor"
        return "#$hexColor"
    }
}
