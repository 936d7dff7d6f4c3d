package vector.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt

/** Status bar colour and icon shade of an activity's window. */
object StatusBarHelper {

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) =
        SystemBarUtils.setStatusBarColor(activity.window, color)

    @JvmStatic
    fun setColor(activity: Activity, @ColorInt color: Int) = setStatusBarColor(activity, color)

    /** Dark icons when [iconColor] is dark, light icons otherwise. */
    @JvmStatic
    fun setStatusBarLight(activity: Activity, @ColorInt iconColor: Int) {
        val decor = activity.window.decorView
        val dark = Color.luminance(iconColor) < 0.5f
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
