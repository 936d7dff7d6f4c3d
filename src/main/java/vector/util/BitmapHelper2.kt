package vector.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import vector.appContext

/**
 * Strings, texts, colours and drawables from the app's resources.
 */
object BitmapHelper2 {

    @JvmStatic
    val instance: BitmapHelper2
        get() = this

    @JvmStatic
    @JvmOverloads
    fun getString(@StringRes id: Int, context: Context = appContext): String = context.getString(id)

    @JvmStatic
    fun string(@StringRes id: Int): String = getString(id)

    @JvmStatic
    fun getText(@StringRes id: Int): String = appContext.getString(id)

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

    fun resolveColor(@ColorRes id: Int): Int = getColor(id)

    @JvmStatic
    fun getStringRes(@StringRes id: Int): String = getString(id)

    @JvmStatic
    fun drawable(context: Context, @DrawableRes id: Int): Drawable? = getDrawable(context, id)

    @JvmStatic
    val drawables get() = this

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = getDrawable(appContext, id)

}
