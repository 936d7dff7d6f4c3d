package vector.view.scrollable

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.mvvm.view.scroll.SwipeRefresh.SwipeState

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListViewTest {

    private val list = ListView(RuntimeEnvironment.getApplication())

    @Test
    fun loadMoreAsksOncePerPageAndStopsAtEnd() {
        val asked = mutableListOf<ScrollMetrics>()
        list.setOnLoadMoreListener { asked.add(it) }

        list.requestLoadMore()
        list.requestLoadMore()
        assertEquals(1, asked.size)

        list.finishLoadMore()
        list.requestLoadMore()
        assertEquals(2, asked.size)

        list.setLoadState(ScrollMetrics.END)
        list.requestLoadMore()
        assertEquals(listOf(ScrollMetrics.CONTINUE, ScrollMetrics.CONTINUE), asked)
    }

    @Test
    fun refreshReportsStartThenEndOnce() {
        val states = mutableListOf<SwipeState>()
        list.setOnSwipeRefreshListener { states.add(it) }

        list.startRefresh()
        list.finishRefresh()
        list.finishRefresh()
        assertEquals(listOf(SwipeState.START, SwipeState.END), states)
    }

    @Test
    fun finishLoadingEndsTheAskButKeepsAnEndedFooter() {
        list.setOnLoadMoreListener { }
        list.requestLoadMore()
        list.setFooterState(ScrollMetrics.END)
        list.finishLoading()
        assertEquals(ScrollMetrics.END, list.loadState)

        list.resetFooterState()
        list.requestLoadMore()
        list.finishLoading()
        assertEquals(false, list.isLoadingMore)
        assertEquals(ScrollMetrics.CONTINUE, list.loadState)
    }

    @Test
    fun emptyLayoutShowsWhileTheAdapterHasNoItems() {
        val items = mutableListOf<String>()
        val rv = object : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : androidx.recyclerview.widget.RecyclerView.ViewHolder(android.view.View(parent.context)) {}
            override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {}
        }
        vector.binding.adapter.ListBindingAdapters.bindItems(list, rv, null, items, null, null, android.R.layout.simple_list_item_1)
        assertEquals(android.view.View.GONE, list.refreshLayout.visibility)

        items.add("a")
        rv.notifyItemInserted(0)
        assertEquals(android.view.View.VISIBLE, list.refreshLayout.visibility)
    }
}
