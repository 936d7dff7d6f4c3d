package vector.util

import android.app.Activity
import androidx.annotation.ColorInt

/** Window style of a full-screen page: its status bar colour. */
object WindowHelper {

    @JvmStatic
    fun applyStyle(activity: Activity, @ColorInt statusBarColor: Int) =
        StatusBarHelper.setStatusBarColor(activity, statusBarColor)
}
