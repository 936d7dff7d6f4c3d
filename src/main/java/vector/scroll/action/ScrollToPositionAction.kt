/*
 * Holds one handler for scrolling to a position. A later setAction replaces the earlier one, and
 * dispatch with no handler set does nothing.
 */
package vector.scroll.action

/**
 * 滚动到指定位置
 */
class ScrollToPositionAction {

    private var action: ((pos: Int, smoothScroll: Boolean?) -> Unit)? = null

    fun setAction(action: (pos: Int, smoothScroll: Boolean?) -> Unit) {
        this.action = action
    }

    fun dispatch(pos: Int, smoothScroll: Boolean? = null) {
        action?.invoke(pos, smoothScroll)
    }
}
