package vector.util

import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

object SystemBarUtils {

    @JvmStatic
    fun setStatusBarColor(window: Window, @ColorInt color: Int) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }
}
