/*
 * Shows a paged list of visitors for the user whose id arrives as uid. The first load and error
 * retry drive the whole-screen view state, while pull-to-refresh and load-more drive the list's
 * own state. viewModel.source works as a paging cursor. Refresh empties it, and each response
 * stored in userList sets it to that response's lastId before handleUsers merges the users.
 * Tapping a row opens that visitor's homepage, using the users list kept in the view model.
 */
package com.pellerix.voice.design.ui.activity.me

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.ActivityVisitorBinding
import com.pellerix.voice.design.viewModel.me.VisitorViewModel
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.feedback.VisitorAdapter
import com.pellerix.voice.floatroom.RoomJoiner
import inject.annotation.creator.Arg
import inject.annotation.creator.Creator
import lib.pellerix.spans.withListState
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateActivity
import lib.ahleen.ui.activity.BaseActivity
import vector.ext.view.bindView
import vector.listener.ViewListeners.RecyclerListenerFactory
import vector.listener.ViewListeners.ScrollableListenerFactory
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.util.BitmapHelper2
import vector.view.scrollable.ListView

@Creator
class VisitorActivity : BaseActivity<VisitorViewModel>() {

    private val rv: ListView by bindView(R.id.visitor_rv)

    val adapter: VisitorAdapter by lazy {
        VisitorAdapter().also {
            // Adapter clicks record a room visit tagged "visitor" rather than opening the
            // homepage.
            it.setClickListener { info ->
                RoomJoiner.trackRoomVisit(this, info.uid, "visitor")
            }
        }
    }

    @Arg
    var uid: String = ""

    /**
     * With no scrollMetrics this requests without paging metrics, as the first load, retry and
     * refresh do.
     */
    private fun requestList(scrollMetrics: ScrollMetrics? = null) = viewModel.fetchUsers(uid, scrollMetrics)

    val itemClickListener = RecyclerListenerFactory.viewIntListener { _, position ->
        viewModel.users.value?.getOrNull(position)?.let { homeUser ->
            HomepageActivityCreator.create(homeUser.uid).start(this)
        }
    }

    val refreshHandler = ScrollableListenerFactory.scrollableListener { scrollable ->
        viewModel.source = ""
        requestList().withListState(this, scrollable).withToast()
    }

    val loadMoreHandler = ScrollableListenerFactory.scrollableStateListener { scrollable, scrollMetrics ->
        requestList(scrollMetrics).withListState(this, scrollable, true).withToast()
    }

    private fun observeList() {
        viewModel.userList.observeValue(this) { res ->
            viewModel.source = res.lastId
            viewModel.handleUsers(res)
        }
    }

    override fun createBinding(): ViewDataBinding {
        return ActivityVisitorBinding.inflate(layoutInflater).apply {
            activity = this@VisitorActivity
            presenter = viewModel
        }
    }

    override fun onErrorRetry() {
        requestList().withViewStateActivity(this).withToast()
    }

    override fun recycle() {
        requestList().withViewStateActivity(this).withToast()
        observeList()
    }

    override fun resetState() {
        navBar.setBackground(BitmapHelper2.getDrawable(this, R.drawable.shape_common_nav_bar_bg))
        navBar.addBackBlackIcon(this)
        navBar.start.setTitle(R.string.visitor, this, true)
    }
}
