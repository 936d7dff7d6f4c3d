/*
 * Turns dp values and dimension resources into pixels by multiplying by the scale each subclass
 * supplies.
 */
package vector.display

import androidx.annotation.DimenRes

abstract class BaseScale : DimensionConverter {

    abstract val scale: Float

    override fun resToPixels(@DimenRes id: Int): Int {
        val scaleManager = ScaleManager
        val res = scaleManager.appResources

        val default = scaleManager.valuesFor(ScaleMode.DEFAULT)
        // Example: 48 px at default density 3 is 16 dp, and scale 2.5 makes that 40 px.
        val base = res.getDimension(id) / default.density
        return toPixels(base * scale)
    }

    override fun dpToPixels(dp: Float): Int = toPixels(dp * scale)

    override fun dpIntToPixels(dp: Int): Int = toPixels(dp * scale)
}
