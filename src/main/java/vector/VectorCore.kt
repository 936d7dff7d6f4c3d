package vector

import androidx.annotation.ColorInt

/**
 * App-wide look of the vector pages: the status bar colour a page applies, when one is set.
 */
object VectorCore {

    @ColorInt
    var statusBar: Int? = null

    @JvmStatic
    fun get(): VectorCore = this

    fun statusBarColor(): Int? = statusBar
}
