package vector.util

import android.app.Activity
import android.view.Window
import androidx.annotation.ColorInt

/** Status bar colour of an activity's window. */
object StatusBarUtil {

    @JvmStatic
    fun setColor(activity: Activity, @ColorInt color: Int) = StatusBarHelper.setStatusBarColor(activity, color)

    @JvmStatic
    fun setStatusBarColor(window: Window, @ColorInt color: Int) = SystemBarUtils.setStatusBarColor(window, color)
}
