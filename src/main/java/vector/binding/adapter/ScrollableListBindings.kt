package vector.binding.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vector.scroll.action.ScrollToPositionAction
import vector.view.scrollable.ListView

/**
 * Bindings of a scrolling message list: its adapter and items, whether it scrolls on its own, and
 * the scroll requests a [ScrollToPositionAction] dispatches to it.
 */
object ScrollableListBindings {

    @JvmStatic
    fun bindAdapter(view: ListView, adapter: RecyclerView.Adapter<*>?, unused: Any?, items: List<*>?, header: View?, footer: View?, emptyLayout: Int?) =
        ListBindingAdapters.bindItems(view, adapter, unused, items, header, footer, emptyLayout)

    @JvmStatic
    fun setEnabled(view: ListView, enabled: Boolean) = ListBindingAdapters.setNestedScrollingEnabled(view, enabled)

    /** Scrolls to each position [action] dispatches; negative positions are ignored. */
    @JvmStatic
    fun bindScrollAction(view: ListView, action: ScrollToPositionAction?) {
        action?.setAction { pos, smoothScroll ->
            if (pos < 0) return@setAction
            if (smoothScroll == true) view.scrollable.smoothScrollToPosition(pos) else view.scrollable.scrollToPosition(pos)
        }
    }
}
