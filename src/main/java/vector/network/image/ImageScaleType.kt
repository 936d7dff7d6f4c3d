package vector.network.image

/**
 * How a loaded image is fitted to its view.
 */
enum class ImageScaleType {
    CENTER_CROP, FIT_CENTER, CENTER_INSIDE
}
