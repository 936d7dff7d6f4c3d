package vector.design.ui.nav

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import vector.refresh.LayoutConfig

/**
 * The title bar over a screen: items at the start, in the middle and at the end, styled by the
 * global [LayoutConfig] that AppEx hands to [setGlobalConfig].
 */
class NavBar(context: Context) : RelativeLayout(context) {

    val start = section(ALIGN_PARENT_START, Gravity.START or Gravity.CENTER_VERTICAL)
    val mid = section(CENTER_IN_PARENT, Gravity.CENTER)
    val end = section(ALIGN_PARENT_END, Gravity.END or Gravity.CENTER_VERTICAL)

    init {
        val density = resources.displayMetrics.density
        if (style.width != 0) minimumHeight = (style.width * density).toInt()
        if (style.backgroundColor != 0) setBackgroundColor(ContextCompat.getColor(context, style.backgroundColor))
        if (style.backgroundRes != 0) setBackgroundResource(style.backgroundRes)
    }

    private fun section(rule: Int, gravity: Int): LinearLayout {
        val layout = LinearLayout(context)
        layout.gravity = gravity
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.addRule(rule)
        addView(layout, params)
        return layout
    }

    /**
     * 0 makes the background transparent, 255 opaque.
     */
    fun setBackgroundAlpha(alpha: Int) {
        background?.mutate()?.alpha = alpha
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
