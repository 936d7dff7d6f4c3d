/*
 * Stores one smooth-scroll handler, replaced by each setAction. Dispatch forwards smoothScroll,
 * null by default, or does nothing if no handler is set.
 */
package vector.scroll.action

/**
 * 快速 or 慢速 滚动到可用位置
 */
class SmoothScrollAction {

    private var action: ((smoothScroll: Boolean?) -> Unit)? = null

    fun setAction(action: (smoothScroll: Boolean?) -> Unit) {
        this.action = action
    }

    fun dispatch(smoothScroll: Boolean? = null) {
        action?.invoke(smoothScroll)
    }
}
