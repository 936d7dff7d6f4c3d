package vector.util

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * Status bar colour and icon tone for a screen.
 */
object StatusBarHelper {

    @JvmStatic
    fun setStatusBarColor(window: Window, @ColorInt color: Int) = SystemBarUtils.setStatusBarColor(window, color)

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) = setStatusBarColor(activity.window, color)

    @JvmStatic
    fun setColor(activity: Activity, @ColorInt color: Int) = setStatusBarColor(activity.window, color)

    /**
     * Content is laid out under the status bar, which takes the given colour (transparent-ish
     * colours let the content show through).
     */
    @JvmStatic
    fun setStatusBarTranslucent(activity: Activity, @ColorInt color: Int) {
        val window = activity.window
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setStatusBarColor(window, color)
    }

    /**
     * Status bar icons in the given colour: dark colours give dark icons, light colours light
     * icons.
     */
    @JvmStatic
    fun setStatusBarLight(activity: Activity, @ColorInt iconColor: Int) {
        val decor = activity.window.decorView
        val darkIcons = ColorUtils.calculateLuminance(iconColor) < 0.5
        decor.systemUiVisibility = if (darkIcons) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

typealias StatusBarUtil = StatusBarHelper
