package vector.display

/**
 * Chosen per activity through ActivityScaleMode, otherwise taken from ScreenMetrics.sizeUnit.
 */
enum class ScaleMode {
    /**
     * Default density taken from [DisplayMetrics.density].
     */
    DEFAULT,

    /**
     * Scale is based on screen width.
     */
    WIDTH,

    /**
     * Scale is based on screen height.
     */
    HEIGHT,

    /**
     * Scale is based on screen width or height, whichever ratio is smaller.
     */
    FULL_SCREEN,
}
