/*
 * Holds dimension, colour and resource settings for a layout, built through a DSL lambda. Two
 * setters couple fields, so the order of assignments matters.
 */
package vector.refresh

import androidx.annotation.Dimension
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import kotlin.jvm.JvmStatic

class LayoutConfig private constructor() {

    // The radius follows the width until it is given a value of its own.
    @Dimension(unit = Dimension.DP)
    var width: Int = 0
        set(value) {
            field = value
            // With radius at 0, width = 40 sets radius to 40. A later width = 60 leaves it at 40.
            // Setting radius back to 0 makes it follow width again.
            if (radius == 0) {
                radius = value
            }
        }

    @Dimension(unit = Dimension.DP)
    var marginStart: Int = 0

    @Dimension(unit = Dimension.DP)
    var marginEnd: Int = 0

    @Dimension(unit = Dimension.DP)
    var paddingStart: Int = 0

    @Dimension(unit = Dimension.DP)
    var paddingEnd: Int = 0

    @Dimension(unit = Dimension.PX)
    var textSize: Int = 0

    @ColorRes
    var backgroundColor: Int = 0

    @DrawableRes
    var backgroundRes: Int = 0

    @ColorRes
    var textColor: Int = 0

    @ColorRes
    var strokeColor: Int = 0

    @ColorInt
    var iconRes: Int = 0

    @DrawableRes
    var drawableRes: Int = 0

    @ColorInt
    var stringRes: Int = 0

    @DrawableRes
    var animRes: Int = 0

    @Dimension(unit = Dimension.DP)
    var radius: Int = 0

    /**
     * The initializer bypasses the setter, so a fresh config has WRAP with enabled still true.
     */
    var sizeMode = SizeMode.WRAP
        set(value) {
            field = value
            when (value) {
                // Setting enabled after sizeMode overrides this. Setting WRAP after enabled = true
                // turns it back off.
                SizeMode.SQUARE, SizeMode.INSIDE -> enabled = true
                SizeMode.WRAP -> enabled = false
            }
        }
    var animationStyle = AnimationStyle.LINEAR
    var enabled = true

    companion object {
        @JvmStatic
        fun build(init: LayoutConfig.() -> Unit): LayoutConfig {
            // The init lambda runs on a new instance, so the setters fire in the order it assigns
            // properties.
            return LayoutConfig().apply(init)
        }
    }

    enum class SizeMode {
        SQUARE, INSIDE, WRAP
    }
}
