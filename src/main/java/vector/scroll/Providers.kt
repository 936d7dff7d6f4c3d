/*
 * Groups factory functions for ActionHolder and the four scroll action types into nested objects.
 * Each call returns a new instance with no action set, so nothing is shared between callers.
 */
package vector.scroll

import vector.scroll.action.ScrollToAction
import vector.scroll.action.ScrollToPositionAction
import vector.scroll.action.ScrollToTopAction
import vector.scroll.action.SmoothScrollAction

/**
 * 提供 Scroll 相关实例
 */
object Providers {

    object ActionProviders {

        /**
         * 新的事件持有者
         */
        fun newActionHolder(): ActionHolder {
            return ActionHolder()
        }
    }

    /**
     * The side that calls setAction and the side that calls dispatch must hold the same instance
     * returned here, or the dispatch reaches no handler.
     */
    object ScrollProviders {

        /**
         * 新的滚动到顶部事件
         */
        fun newScrollToTopAction(): ScrollToTopAction {
            return ScrollToTopAction()
        }

        fun newScrollToAction(): ScrollToAction {
            return ScrollToAction()
        }

        fun newScrollToPositionAction(): ScrollToPositionAction {
            return ScrollToPositionAction()
        }

        fun newSmoothScrollAction(): SmoothScrollAction {
            return SmoothScrollAction()
        }
    }
}
