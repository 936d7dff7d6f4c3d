package vector.listener

import vector.background.view.scroll.model.ScrollMetrics
import vector.view.scrollable.Scrollable

/**
 * 滚动过程回调封装
 */
class ScrollableAction2(val block: (scrollable: Scrollable<*>, e: ScrollMetrics) -> Unit) {

}
