/*
 * Builds a navigation-bar icon as a RelativeLayout wrapper that holds one centered ImageView. The
 * wrapper takes its padding and margins from NavBar.style, and the image takes its size from
 * iconSize. The setters only store values, and createView reads them once, so changes made after a
 * view is built do not reach that view. Clicks use the item's click value, and in right-to-left
 * locales mirroring flips the whole wrapper.
 */
package vector.design.ui.nav

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import java.util.Locale
import vector.ext.view.setOnClickWithRipple
import vector.util.LayoutParamsFactory

/**
 * 导航栏图标项
 *
 * 开启 [isMirrored] 后，在从右到左的语言环境下图标会水平镜像显示。
 */
class IconItem(context: Context) : NavItem(context) {

    @DrawableRes
    var iconRes = 0
    /**
     * When both icon and iconRes are set, createView applies the resource first and then this
     * drawable, so the drawable is what shows.
     */
    var icon: Drawable? = null
    var isMirrored = false

    /**
     * 图标大小，像素单位
     *
     * 如果 [iconSize] 为 0，图标将以 WRAP_CONTENT 方式布局并居中显示，
     * 若 [iconSize] 不为 0 则将图标拉伸到 [iconSize] 大小
     */
    var iconSize = toPx(NavBar.style.iconSize)

    /**
     * [IconItem] 的左右 padding，像素单位，当导航栏样式的 skipIconPadding 为 true 时不生效
     */
    var padding = toPx(NavBar.style.iconPadding)
    /**
     * When false, createView still builds the full view but marks it GONE instead of leaving it
     * out.
     */
    private var visible = true

    fun icon(@DrawableRes res: Int) { iconRes = res }

    fun autoMirror(mirrored: Boolean) { isMirrored = mirrored }

    fun setIcon(@DrawableRes res: Int) { iconRes = res }

    fun setVisible(visible: Boolean) { this.visible = visible }

    /**
     * Reads the process default Locale rather than the view's own layout direction.
     */
    private fun isRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL


    fun createView(context: Context): View {
        val layout = RelativeLayout(context)
        if (!visible) layout.visibility = View.GONE
        if (!NavBar.style.skipIconPadding && padding != 0) {
            layout.setPadding(padding, 0, padding, 0)
        }
        val iv = ImageView(context)
        // A nonzero iconSize gives a square box, e.g. 48 gives 48 by 48; at 0 the ImageView wraps
        // its drawable and scales it with CENTER_INSIDE.
        val lp = if (iconSize != 0) {

            LayoutParamsFactory.relativeLayoutLayoutParams(iconSize, iconSize)
        } else {
            LayoutParamsFactory.relativeLayoutLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { iv.scaleType = ImageView.ScaleType.CENTER_INSIDE }
        }
        if (iconRes != 0) {
            iv.setImageResource(iconRes)
        }
        if (icon != null) {
            iv.setImageDrawable(icon)
        }
        // Centering applies in both sizing cases, so a small icon sits in the middle of a wider
        // padded wrapper.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        layout.addView(iv, lp)
        click?.also { click ->
            layout.setOnClickWithRipple(click)
        }
        layout.applyMargin(NavBar.style.iconMarginStart, NavBar.style.iconMarginEnd)
        // Setting scaleX to -1 mirrors the wrapper and everything in it, not only the image.
        if (isMirrored && isRtl()) {
            layout.scaleX = -1f
        }
        return layout
    }
}
