package vector.util

import android.app.Activity
import androidx.annotation.ColorInt

/** Status bar colour of an activity's window. */
object StatusBarUtil {

    @JvmStatic
    fun setColor(activity: Activity, @ColorInt color: Int) = StatusBarHelper.setStatusBarColor(activity, color)
}
