package vector.binding.adapter

import vector.scroll.action.ScrollToTopAction
import vector.view.scrollable.ListView

/**
 * The bindings' name for [ListBindingAdapters] in some layouts.
 */
class ListViewBindingAdapter : ListBindingAdapters() {
    companion object {
        /** Scrolls the list to its top (or, with toTop false, its last item) on each dispatch. */
        @JvmStatic
        fun setRequestConfig(view: ListView, action: ScrollToTopAction?) {
            action?.setAction { smoothScroll, toTop ->
                val pos = if (toTop) 0 else (view.scrollable.adapter?.itemCount ?: 1) - 1
                if (pos < 0) return@setAction
                if (smoothScroll == true) view.scrollable.smoothScrollToPosition(pos) else view.scrollable.scrollToPosition(pos)
            }
        }
    }
}
