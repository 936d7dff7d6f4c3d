/*
 * Shows toasts from text or string resources through the application context. It keeps one shared
 * Toast together with the text it was made for. Repeated calls with the same text show that same
 * Toast again instead of creating a new one.
 */
package vector.ext

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import vector.AppGlobals
import vector.util.BitmapHelper2

private object ToastHelper {

    var toast: Toast? = null
    var lastText: String? = null

    /**
     * 文本与上次相同时复用已有的 [Toast]
     */
    @SuppressLint("ShowToast")
    fun showText(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        // Null or empty text shows nothing and leaves the cached Toast unchanged.
        if (text == null || text.isEmpty()) return
        // Duration only matters when a new Toast is made; repeating the same text reuses the
        // earlier Toast with its original duration.
        if (toast == null || text != lastText) {
            toast = Toast.makeText(AppGlobals.appContext, text, duration)
            lastText = text
        }
        toast?.show()
    }

    fun showResource(context: Context, @StringRes id: Int, duration: Int = Toast.LENGTH_SHORT) = showText(BitmapHelper2.getString(id, context), duration)
}

fun toast(text: String?) = ToastHelper.showText(text)

fun showToast(@StringRes id: Int) = ToastHelper.showResource(AppGlobals.appContext, id)

