package vector.binding.adapter

import vector.view.scrollable.ListView
import vector.scroll.action.ScrollToPositionAction

/**
 * The bindings' name for [ListBindingAdapters] in some layouts.
 */
class RecyclerViews : ListBindingAdapters() {
    companion object {
        @JvmStatic
        fun setScrollToPosition(view: ListView, action: ScrollToPositionAction?) = ScrollableListBindings.bindScrollAction(view, action)
    }
}
