package vector.util

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt

/** Status bar colour of an activity's window. */
object StatusBarUtil {

    @JvmStatic
    fun setColor(activity: Activity, @ColorInt color: Int) = StatusBarHelper.setStatusBarColor(activity, color)

    @JvmStatic
    fun setStatusBarColor(window: Window, @ColorInt color: Int) = SystemBarUtils.setStatusBarColor(window, color)

    /**
     * Content is laid out under the status bar, which takes the given colour.
     */
    @JvmStatic
    fun setStatusBarTranslucent(activity: Activity, @ColorInt color: Int) {
        val window = activity.window
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        SystemBarUtils.setStatusBarColor(window, color)
    }
}
