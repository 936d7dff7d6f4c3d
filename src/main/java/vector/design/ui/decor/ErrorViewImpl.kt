/*
 * Default error view that inflates the network error layout, takes its background from app config
 * and makes the whole view clickable.
 */
package vector.design.ui.decor

import android.content.Context
import android.util.AttributeSet
import com.pellerix.voice.R
import vector.AppGlobals
import vector.util.toColor

class ErrorViewImpl @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ErrorViewEx(context, attrs, defStyleAttr) {

    override val layoutId: Int
        get() = R.layout.layout_net_error

    init {
        AppGlobals.getAppConfig().run {
            // An animation resource wins over a color; when both are zero, the background is left
            // untouched.
            when {
                animationRes != 0 -> {
                    setBackgroundResource(animationRes)
                }
                colorRes != 0 -> {
                    setBackgroundColor(toColor(colorRes))
                }
            }
        }
        bindClick()
    }
}
