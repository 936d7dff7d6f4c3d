package app.core.window

import android.app.Activity
import android.view.WindowManager

/**
 * Window set-up of a page with an input bar: the content resizes above the soft keyboard.
 */
object ActivityWindowHelper {

    @JvmStatic
    fun setup(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
