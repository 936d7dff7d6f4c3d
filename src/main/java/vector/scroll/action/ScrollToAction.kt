/*
 * Holds one handler for scrolling to x and y coordinates. Each setAction replaces the earlier
 * handler, and dispatch before any setAction does nothing.
 */
package vector.scroll.action

/**
 * 滚动到指定位置
 */
class ScrollToAction {

    private var action: ((x : Int,y : Int,smoothScroll: Boolean?) -> Unit)? = null

    fun setAction(action: (x: Int,y: Int,smoothScroll: Boolean?) -> Unit) {
        this.action = action
    }

    fun dispatch(x : Int = 0, y : Int = 0, smoothScroll: Boolean? = null) {
        action?.invoke(x, y, smoothScroll)
    }
}
