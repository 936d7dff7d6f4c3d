/*
 * Window extensions that make the status and navigation bars transparent or tinted, and that
 * resize the window through its layout attributes; each change sets flags, system UI visibility or
 * attributes on the receiver, with API-level checks deciding which path runs.
 */
package vector.ext

import android.annotation.TargetApi
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import vector.util.NavBarUtil

@TargetApi(Build.VERSION_CODES.KITKAT)
inline fun Window.flatStatusBar() {
    val api = Build.VERSION.SDK_INT
    if (api >= Build.VERSION_CODES.LOLLIPOP) {
        val decor = decorView
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
    } else {
        // Before Lollipop only the translucent status flag is set, directly on the current
        // attributes object.
        attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
    }
    if (api >= Build.VERSION_CODES.M) {
        val decor = this.decorView
        decor.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    if (api >= Build.VERSION_CODES.N) {
        try {
            // Reflection on a framework-internal DecorView field clears its semi-transparent
            // status bar colour; any failure is ignored.
            val clssDecorview = Class.forName("com.android.internal.policy.DecorView")
            val field = clssDecorview.getDeclaredField("mSemiTransparentStatusBarColor")
            field.isAccessible = true
            field.setInt(decorView, Color.TRANSPARENT)  //改为透明
        } catch (e: Exception) {
        }

    }
}

fun Window.clearAndSetNavigationBarColor(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Returns without changes when NavBarUtil reports the colour unsupported, and does nothing
        // at all below API level O.
        if (!NavBarUtil.isNavigationBarColorSupported()) {
            return
        }
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        navigationBarColor = color
        // A light colour, such as white at luminance 1.0, requests dark navigation icons; darker
        // colours leave any existing light flag in place.
        if (ColorUtils.calculateLuminance(color) >= 0.5) {
            attributes = attributes.also {
                it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }
}

inline fun Window.flatNavigationBar() {
    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
}

inline var Window.width: Int
    get() = this.attributes.width
    set(value) {
        // Reassigning attributes is what pushes the changed width to the window.
        this.attributes = this.attributes.also { attributes -> attributes.width = value }
    }

inline var Window.height: Int
    get() = this.attributes.height
    set(value) {
        this.attributes = this.attributes.also { attributes -> attributes.height = value }
    }

inline fun Window.resize(width: Int, height: Int) {
    this.attributes = this.attributes.also {
        it.width = width
        it.height = height
    }
}
