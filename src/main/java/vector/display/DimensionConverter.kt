/*
 * Contract for turning dp and dimension resources into pixel counts; implementers supply the three
 * abstract conversions, and every other method is an alias or wrapper over them.
 */
package vector.display

import androidx.annotation.DimenRes

/**
 * Universal converter between different dimension units.
 */
interface DimensionConverter {

    fun dipToPx(dp: Int): Int = dpIntToPixels(dp)

    fun dpToPx(dp: Float): Int = dpToPixels(dp)

    /**
     * Zero stays 0; anything else is rounded half up, so 2.5 becomes 3 and -2.5 becomes -2.
     */
    fun toPixels(value: Float): Int =
        if (value == 0F) 0 else Math.round(value)

    fun resToPixels(@DimenRes id: Int): Int

    fun dpToPixels(dp: Float): Int

    fun dpIntToPixels(dp: Int): Int

    fun dpToPx(dp: Int): Int = dpIntToPixels(dp)

    fun toPx(dp: Int): Int = dpIntToPixels(dp)

    fun dp2px(dp: Int): Int = dpIntToPixels(dp)

    fun dp(dp: Int): Int = dpIntToPixels(dp)

    fun convert(dp: Float): Float = dpToPixels(dp).toFloat()

    fun convert(dp: Int): Int = dpIntToPixels(dp)

    fun convertInt(dp: Int): Int = dpIntToPixels(dp)

    fun range(dp: Int): Int = dpIntToPixels(dp)

    fun corner(dp: Int): Int = dpIntToPixels(dp)
}
