/*
 * Adjusts an Activity's window: system UI flags for full screen, window size and gravity,
 * navigation bar color and transition animations. Each flag or size change edits the window's
 * current attributes and then assigns them back, and that assignment is what makes the window
 * apply the change.
 */
package vector.ext

import android.app.Activity
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import vector.util.BitmapHelper2

/**
 * 隐藏状态栏和底部导航栏并进入全屏模式
 */
fun Activity.enterFullScreen() {
    // Hides both the status bar and the navigation bar; IMMERSIVE_STICKY lets a swipe reveal them
    // briefly before they hide again.
    window.attributes = window.attributes.also {
        it.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}

/**
 * 退出全屏模式并显示状态栏和底部导航栏
 */
fun Activity.quitFullScreen() {
    window.attributes = window.attributes.also {
        // Drops only the two hide flags, so the bars reappear while the stable and layout flags
        // keep content laid out behind them.
        it.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}

fun Activity.matchScreenWidth(gravity: Int) {
    // The display size is in pixels, e.g. x is 1080 on a 1080-wide screen; height stays at its
    // MATCH_PARENT default.
    val dm = Point()
    windowManager.defaultDisplay.getSize(dm)
    setWindowAttr(gravity, width = dm.x)
}

fun Activity.setWindowAttr(
    gravity: Int = Gravity.CENTER,
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
) {
    window.attributes.apply {
        this.width = width
        this.height = height
        this.gravity = gravity
    }.let { attr ->
        window.attributes = attr
    }
}

/**
 * Resolves the color resource first, then follows the same path as setNavigationBarColor.
 */
fun Activity.setNavigationBarColorRes(@ColorRes id: Int) {
    window.clearAndSetNavigationBarColor(BitmapHelper2.getColor(id))
}

fun Activity.setNavigationBarColor(@ColorInt color: Int) {
    window.clearAndSetNavigationBarColor(color)
}

fun Activity.withAnim(
    @AnimRes enter: Int,
    @AnimRes exit: Int,
) {
    // Takes effect only when called right after startActivity or finish.
    overridePendingTransition(enter, exit)
}
