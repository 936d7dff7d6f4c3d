/*
 * Stores a single scroll-to-top handler that dispatch forwards to, and calls made before setAction
 * are dropped.
 */
package vector.scroll.action

/**
 * 滚动到顶部
 */
class ScrollToTopAction {

    private var action: ((smoothScroll: Boolean?, toTop: Boolean) -> Unit)? = null

    fun setAction(action: (smoothScroll: Boolean?, toTop: Boolean) -> Unit) {
        this.action = action
    }

    /**
     * @param smoothScroll 是否需要缓慢滚动
     */
    fun dispatch(smoothScroll: Boolean? = null, toTop: Boolean = true) {
        // A null smoothScroll reaches the handler as null.
        action?.invoke(smoothScroll, toTop)
    }
}
