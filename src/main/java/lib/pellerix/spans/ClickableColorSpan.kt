/*
 * Clickable text span that runs the given action on tap and paints its text in a fixed colour
 * without underline.
 */
package lib.pellerix.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * 有字体颜色和无下划线的点击 span
 * @property [color] 字体颜色
 * @property [action] 点击事件
 */
internal class ClickableColorSpan(@ColorInt val color: Int, val action: () -> Unit) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super sets the default link styling first, so the colour and underline set after it take
        // effect.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
