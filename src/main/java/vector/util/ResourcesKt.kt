@file:JvmName("ResourcesKt")

package vector.util

import android.annotation.SuppressLint
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import vector.appContext

/**
 * App resources read through the application context.
 */
fun getString(@StringRes id: Int, vararg args: Any?): String =
    if (args.isEmpty()) appContext.getString(id) else appContext.getString(id, *args)

fun resString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

@JvmName("resStringOf")
fun Int.resString(vararg args: Any?): String = getString(this, *args)

fun Int.toResString(): String = getString(this)

fun getResString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

fun stringOf(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

fun string(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

@ColorInt
fun color(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

@ColorInt
fun toColor(@ColorRes id: Int): Int = color(id)

@ColorInt
fun colorOf(@ColorRes id: Int): Int = color(id)

@ColorInt
fun getResColor(@ColorRes id: Int): Int = color(id)

@ColorInt
fun Int.resColor(): Int = color(this)

/**
 * The status bar height in pixels, 0 when the system names none.
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun obtainStatusBarHeight(): Int {
    val id = appContext.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) appContext.resources.getDimensionPixelSize(id) else 0
}
