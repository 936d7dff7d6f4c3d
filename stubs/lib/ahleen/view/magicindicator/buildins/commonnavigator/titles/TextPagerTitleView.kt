// Stand-in for the tab-strip indicator library (its text title); see MagicIndicator.kt.
package lib.ahleen.view.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A title in normalColor, or selectedColor when its page is selected; e and f make the selected
 * and the other titles bold. g and h are the side paddings that j() applies.
 */
class TextPagerTitleView(context: Context) : AppCompatTextView(context), lib.ahleen.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {

    var normalColor = 0
    var selectedColor = 0
    var e = false
    var f = false
    var g = 0
    var h = 0

    init {
        gravity = Gravity.CENTER
    }

    fun setDrawable(res: Int) {
        setBackgroundResource(res)
    }

    fun j() {
        setPadding(g, paddingTop, h, paddingBottom)
    }

    override fun onSelected(selected: Boolean) {
        setTextColor(if (selected) selectedColor else normalColor)
        typeface = if (if (selected) e else f) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
