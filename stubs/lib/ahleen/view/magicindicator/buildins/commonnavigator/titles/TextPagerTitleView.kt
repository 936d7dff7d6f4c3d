// Stand-in for the tab-strip indicator library (its text title); see MagicIndicator.kt.
package lib.ahleen.view.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A title in normalColor, or selectedColor when its page is selected; isSelectedBold and
 * isNormalBold make the selected and the other titles bold. leftPadding and rightPadding are the
 * side paddings that applyPadding() applies.
 */
class TextPagerTitleView(context: Context) : AppCompatTextView(context), lib.ahleen.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {

    var normalColor = 0
    var selectedColor = 0
    var isSelectedBold = false
    var isNormalBold = false
    var leftPadding = 0
    var rightPadding = 0

    init {
        gravity = Gravity.CENTER
    }

    fun setDrawable(res: Int) {
        setBackgroundResource(res)
    }

    fun applyPadding() {
        setPadding(leftPadding, paddingTop, rightPadding, paddingBottom)
    }

    override fun onSelected(selected: Boolean) {
        setTextColor(if (selected) selectedColor else normalColor)
        typeface = if (if (selected) isSelectedBold else isNormalBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
