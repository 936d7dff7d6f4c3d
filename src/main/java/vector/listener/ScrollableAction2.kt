package vector.listener

import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.view.scrollable.Scrollable

/**
 * 滚动过程回调封装
 */
class ScrollableAction2(val block: (scrollable: Scrollable<*>, e: ScrollMetrics) -> Unit) {

}
