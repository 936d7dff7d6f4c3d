package vector.util2

/**
 * A class holding two-dimensional float size
 *
 * @property width width
 * @property height height
 */
data class FloatSize(
    var width: Float = 0f,
    var height: Float = 0f
) {
    /**
     * Prints as SizeF rather than FloatSize, e.g. SizeF(width=1.5, height=2.0).
     */
    override fun toString(): String = "SizeF(width=$width, height=$height)"
}
