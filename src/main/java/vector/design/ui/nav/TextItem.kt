/*
 * Builds a navigation-bar text button as a single TextView that combines text, color, size, width
 * limits, boldness, enabled state and optional left and right icons. Defaults are taken from
 * NavBar.style when the item is constructed. createView reads the properties once, so later
 * changes do not reach a view that is already built. A null property leaves the TextView default
 * in place, and most zero sizes and resource ids are skipped as well.
 */
package vector.design.ui.nav

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import vector.ext.view.setCompoundDrawablesKeep
import vector.ext.view.setCompoundDrawablesRes
import vector.ext.view.setOnClickWithRipple
import vector.util.BitmapHelper2

class TextItem(context: Context) : NavItem(context) {


    /**
     * Drawable resource shown before the text; null or 0 means no left icon when iconSize is
     * nonzero.
     */
    @DrawableRes
    var iconLeftRes: Int? = null

    @DrawableRes
    var iconRightRes: Int? = null

    /**
     * 图标大小，像素单位
     */
    @Dimension(unit = Dimension.PX)
    var iconSize = toPx(NavBar.style.iconSize)
    var text: CharSequence? = null

    @StringRes
    var textRes: Int? = null

    @ColorInt
    var textColor: Int? = null

    @ColorRes
    var textColorRes: Int = NavBar.style.textColorRes

    @Dimension(unit = Dimension.PX)
    var textSize: Int = toPx(NavBar.style.textSize)

    @Dimension(unit = Dimension.PX)
    var horizontalPadding: Int = toPx(NavBar.style.textPadding)

    /**
     * 最大宽度，Em单位
     */
    @Dimension(unit = Dimension.PX)
    var maxEms = 0

    /**
     * 最大宽度，像素单位，大于 0 时生效并覆盖 [maxEms] 的设置
     */
    @Dimension(unit = Dimension.PX)
    var maxWidth = 0
    /**
     * Null leaves the paint untouched; true or false sets fake bold on the paint rather than
     * changing the typeface.
     */
    var bold: Boolean? = null
    /**
     * Null keeps the TextView's default enabled state.
     */
    var enabled: Boolean? = null

    /**
     * 图标和文字之间的填充距离，像素单位
     */
    @Dimension(unit = Dimension.PX)
    var drawablePadding: Int = toPx(NavBar.style.iconPadding)
    /** Sets [text]; write-only, so a builder that reads `title` gets its screen's title. */
    var title: CharSequence?
        @Deprecated("write-only", level = DeprecationLevel.HIDDEN) get() = text
        set(value) { text = value }
    /**
     * False builds the view as GONE rather than omitting it.
     */
    var visibility = true
    var textGravity = Gravity.CENTER

    fun setGravity(gravity: Int) { textGravity = gravity }

    fun text(value: CharSequence?) { text = value }

    @JvmName("setTextValue")
    fun setText(value: CharSequence?) { text = value }

    fun textSize(@Dimension(unit = Dimension.PX) px: Int) { textSize = px }

    fun textColor(@ColorRes res: Int) { textColorRes = res }

    fun bold(value: Boolean) { bold = value }

    fun setBold(value: Boolean) { bold = value }

    fun createView(context: Context): TextView {
        return TextView(context).also { textView ->
            textView.gravity = textGravity
            if (!visibility) textView.visibility = View.GONE
            if (textSize != 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            // An explicit textColor wins; otherwise textColorRes is resolved, and a value of 0
            // keeps the TextView's default color.
            textColor?.also { textView.setTextColor(it) }
                ?: if (textColorRes != 0) textView.setTextColor(BitmapHelper2.resolveColor(textColorRes)) else Unit
            if (horizontalPadding != 0) textView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            // The em limit is derived from textSize, e.g. maxEms 5 with textSize 40 gives a
            // maxWidth of 200px, shown on one line and ellipsized at the end.
            if (maxEms > 0) {
                textView.maxWidth = maxEms * textSize
                textView.setSingleLine()
                textView.ellipsize = TextUtils.TruncateAt.END
            }
            // Runs after the maxEms block, so a positive maxWidth replaces the em-based limit.
            if (maxWidth > 0) {
                textView.maxWidth = maxWidth
                textView.setSingleLine()
                textView.ellipsize = TextUtils.TruncateAt.END
            }
            bold?.let { textView.paint.isFakeBoldText = it }
            enabled?.let { textView.isEnabled = it }
            click?.also { textView.setOnClickWithRipple(it) }
            // A nonzero textRes takes precedence over text; otherwise text is set, even when it is
            // null.
            textRes?.takeIf { it != 0 }?.let { textView.setText(it) } ?: textView.setText(text)
            textView.compoundDrawablePadding = drawablePadding
            // With a nonzero iconSize, each icon is loaded and bounded to an iconSize square, e.g.
            // 48 gives bounds 0,0,48,48; with 0, the raw resource ids are passed on unchanged.
            if (iconSize != 0) {
                val iconLeft = iconLeftRes?.takeIf { it != 0 }?.let { BitmapHelper2.getDrawable(context, it) }
                val iconRight = iconRightRes?.takeIf { it != 0 }?.let { BitmapHelper2.getDrawable(context, it) }
                iconLeft?.setBounds(0, 0, iconSize, iconSize)
                iconRight?.setBounds(0, 0, iconSize, iconSize)
                textView.setCompoundDrawablesKeep(iconLeft, null, iconRight, null)
            } else {
                textView.setCompoundDrawablesRes(iconLeftRes, null, iconRightRes, null)
            }
            textView.applyMargin(NavBar.style.textMarginStart, NavBar.style.textMarginEnd)
        }
    }
}
