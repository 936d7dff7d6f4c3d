/*
 * Declares the pull-to-refresh contract: a view that starts and finishes refreshing and reports
 * START or END states to a callback, plus a separate state listener.
 */
package vector.mvvm.view.scroll

interface SwipeRefresh {
    enum class SwipeState {
        START, END
    }

    interface SwipeRefreshView {
        /**
         * 开始刷新
         */
        fun startRefresh()

        /**
         * 停止刷新
         */
        fun finishRefresh()

        /**
         * 设置刷新加载监听事件
         */
        fun setOnSwipeRefreshListener(block: (SwipeState) -> Unit)
    }

    interface SwipeStateListener {
        /**
         * 刷新状态改变
         */
        fun onSwipeStateChanged(state: SwipeState)
    }
}
