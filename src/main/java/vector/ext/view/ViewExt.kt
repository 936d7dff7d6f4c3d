package vector.ext.view

import android.util.TypedValue
import android.view.View

object ViewExt {

    /** Gives [view] the theme's ripple background and runs [click] on taps. */
    @JvmStatic
    fun setOnClickWithRipple(view: View, click: (View) -> Unit) {
        val value = TypedValue()
        if (view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            view.setBackgroundResource(value.resourceId)
        }
        view.setOnClickListener(click)
    }
}
