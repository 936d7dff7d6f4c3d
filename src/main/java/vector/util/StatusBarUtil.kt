package vector.util

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

/** Status bar colour of an activity's window. */
object StatusBarUtil {

    @JvmStatic
    fun setColor(activity: Activity, @ColorInt color: Int) = StatusBarHelper.setStatusBarColor(activity, color)

    /** Lays the window under a translucent status bar; a negative [statusBarAlpha] keeps the system's shade. */
    @JvmStatic
    fun setStatusBarTranslucent(activity: Activity, statusBarAlpha: Int) {
        if (statusBarAlpha < 0) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            activity.window.statusBarColor = statusBarAlpha.coerceAtMost(255) shl 24
        }
    }

    /** Lays the window under a fully transparent status bar. */
    @JvmStatic
    fun setTransparent(activity: Activity) = setStatusBarTranslucent(activity, 0)

    @JvmStatic
    fun setStatusBarColor(window: Window, @ColorInt color: Int) = SystemBarUtils.setStatusBarColor(window, color)
}
