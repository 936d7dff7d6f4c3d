package vector.network.image

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * The outline a loaded image is cut to.
 */
abstract class Shaper

/**
 * A circle, with an optional ring of [borderWidth] pixels in [borderColor].
 */
class CircleShaper @JvmOverloads constructor(
    @Px val borderWidth: Int = 0,
    @ColorInt val borderColor: Int = 0
) : Shaper()

/**
 * Rounded corners of [radius] pixels.
 */
class CornerShaper @JvmOverloads constructor(@Px val radius: Int = 0) : Shaper()

/**
 * Each corner with its own radius in pixels.
 */
class RoundCornersShaper(
    @Px val topLeft: Float,
    @Px val topRight: Float,
    @Px val bottomRight: Float,
    @Px val bottomLeft: Float
) : Shaper()

/**
 * The opaque pixels of [mask], stretched over the image.
 */
class IrregularShaper(val mask: Bitmap) : Shaper()
