package vector.util2

/**
 * A class holding two-dimensional integer size
 *
 * @property width width
 * @property height height
 */
data class IntSize(
    var width: Int = 0,
    var height: Int = 0
) {
    /**
     * Prints as Size rather than IntSize, e.g. Size(width=3, height=4).
     */
    override fun toString(): String = "Size(width=$width, height=$height)"
}
