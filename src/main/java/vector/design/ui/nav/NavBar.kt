package vector.design.ui.nav

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import vector.refresh.LayoutConfig

/**
 * The title bar over a screen: items at the start, in the middle and at the end, styled by the
 * global [LayoutConfig] that AppEx hands to [setGlobalConfig].
 */
class NavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    val start = section(ALIGN_PARENT_START, Gravity.START or Gravity.CENTER_VERTICAL)
    val mid = section(CENTER_IN_PARENT, Gravity.CENTER)
    val end = section(ALIGN_PARENT_END, Gravity.END or Gravity.CENTER_VERTICAL)
    val midAlign get() = mid

    init {
        val density = resources.displayMetrics.density
        if (style.width != 0) minimumHeight = (style.width * density).toInt()
        if (style.backgroundColor != 0) setBackgroundColor(ContextCompat.getColor(context, style.backgroundColor))
        if (style.backgroundRes != 0) setBackgroundResource(style.backgroundRes)
    }

    private fun section(rule: Int, gravity: Int): Section {
        val layout = Section(context)
        layout.gravity = gravity
        // Wrapped and centred: a section as tall as its parent would stretch a wrap-content bar over the screen.
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(rule)
        params.addRule(CENTER_VERTICAL)
        addView(layout, params)
        return layout
    }

    /**
     * 0 makes the background transparent, 255 opaque.
     */
    fun setBackgroundAlpha(alpha: Int) {
        background?.mutate()?.alpha = alpha
    }

    /**
     * One row of items; each add builds its item and appends its view.
     */
    class Section(context: Context) : LinearLayout(context) {

        fun addIcon(block: IconItem.() -> Unit): View =
            IconItem(context).apply(block).createView(context).also { addView(it) }

        fun addImage(block: IconItem.() -> Unit) = addIcon(block)

        fun addItem(block: IconItem.() -> Unit) = addIcon(block)

        fun config(block: IconItem.() -> Unit) = addIcon(block)

        fun addText(block: TextItem.() -> Unit): TextView =
            TextItem(context).apply(block).createView(context).also { addView(it) }

        fun addTitleItem(block: TextItem.() -> Unit) = addText(block)

        fun configure(block: TextItem.() -> Unit) = addText(block)

        fun setTitle(@StringRes title: Int, context: Context, bold: Boolean) = addText {
            text = context.getText(title)
            this.bold = bold
        }

        fun setText(@StringRes title: Int, context: Context, bold: Boolean) = setTitle(title, context, bold)

        fun addTitle(@StringRes title: Int, context: Context, bold: Boolean) = setTitle(title, context, bold)

        fun add(view: View) = ViewItem(context).apply { this.view = view }.createView()?.let { addView(it) }
    }

    companion object {
        @JvmStatic
        var style: LayoutConfig = LayoutConfig.build {}
            private set

        @JvmStatic
        fun setGlobalConfig(config: LayoutConfig) {
            style = config
        }

        @JvmStatic
        fun globalConfig(): LayoutConfig = style
    }
}
