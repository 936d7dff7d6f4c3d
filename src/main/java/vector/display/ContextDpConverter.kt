/*
 * Converts using the real display metrics of a given context, which is held only weakly, so the
 * converter never keeps that context alive.
 */
package vector.display

import android.content.Context
import android.util.TypedValue
import java.lang.ref.WeakReference

class ContextDpConverter(
    context: Context,
) : DimensionConverter {

    private val contextRef = WeakReference(context)

    /**
     * If the context has been collected, resources is null and the result is 0.
     */
    override fun resToPixels(id: Int): Int {
        val resources = contextRef.get()?.resources
        val dimen = resources?.getDimension(id) ?: 0F
        return toPixels(dimen)
    }

    override fun dpToPixels(dp: Float): Int =
        toPixels(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                contextRef.get()?.resources?.displayMetrics,
            ),
        )

    override fun dpIntToPixels(dp: Int): Int = dpToPixels(dp.toFloat())
}
