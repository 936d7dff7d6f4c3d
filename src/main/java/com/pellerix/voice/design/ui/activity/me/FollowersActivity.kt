/*
 * Lists the followers of the user given by uid. attach starts the first load with view-state
 * handling and then observes followers. Each result stores its lastId as the view model's cursor
 * before the data is applied. Pull-to-refresh clears the cursor before fetching, while load-more
 * passes the scroll state and keeps the stored cursor. Tapping a row opens that user's homepage,
 * and the adapter's own item callback records a room visit tagged "follower".
 */
package com.pellerix.voice.design.ui.activity.me

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.ActivityFollowersBinding
import com.pellerix.voice.design.viewModel.me.FollowerViewModel
import com.pellerix.voice.feedback.FollowerAdapter
import com.pellerix.voice.floatroom.RoomJoiner
import com.pellerix.voice.model.me.UserInfo
import com.pellerix.voice.R
import com.pellerix.voice.ext.addBackBlackIcon
import inject.annotation.creator.Argument
import inject.annotation.creator.Creator
import lib.pellerix.spans.withListState
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateActivity
import lib.ahleen.ui.activity.BaseActivity
import vector.listener.ViewListeners
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.util.BitmapHelper2

@Creator
class FollowersActivity : BaseActivity<FollowerViewModel>() {

    /**
     * Filled from the creator argument and passed unchanged to every loadFollowers call.
     */
    @Argument
    var uid: String = ""

    val userAdapter by lazy { FollowerAdapter().also {
        it.onItemClick = { userInfo: UserInfo ->
            RoomJoiner.trackRoomVisit(this, userInfo.uid, "follower")
        }
    } }

    val itemClickListener = ViewListeners.RecyclerListenerFactory.viewIntListener {
        _, i ->
        viewModel.followerItems.value?.getOrNull(i)?.let {
            HomepageActivityCreator.create(it.uid).start(this)
        }
    }

    val refreshListener = ViewListeners.ScrollableListenerFactory.scrollableListener {
        // Reset because observeList otherwise leaves the cursor at the previous page's lastId.
        viewModel.cursor = ""
        fetchUsers().withListState(this, it).withToast()
    }

    val loadListener = ViewListeners.ScrollableListenerFactory.scrollableStateListener {
        view, state -> fetchUsers(state).withListState(this, view, true).withToast()
    }

    /**
     * With no argument, state is null and only the stored cursor goes to loadFollowers.
     */
    private fun fetchUsers(state: ScrollMetrics? = null) = viewModel.loadFollowers(
        uid, state
    )

    override fun createBinding(): ViewDataBinding = ActivityFollowersBinding.inflate(layoutInflater).also {
        it.activity = this
        it.viewModel = viewModel
    }

    private fun observeList() {
        viewModel.followers.observeValue(this) {
            // The cursor is updated before applyData, so a load-more started after this result
            // sends the new lastId.
            viewModel.cursor = it.lastId
            viewModel.applyData(it)
        }
    }

    override fun onErrorRetry() {
        // Repeats the first load with the current cursor; the cursor is not cleared here, unlike
        // refresh.
        fetchUsers().withViewStateActivity(this).withToast()
    }

    override fun attach() {
        fetchUsers().withViewStateActivity(this).withToast()
        observeList()
    }

    override fun resetState() {
        navBar.background = BitmapHelper2.instance.getDrawable(
            this, R.drawable.shape_common_nav_bar_bg
        )
        navBar.addBackBlackIcon(this)
        navBar.start.setTitle(R.string.follower, this, true)
    }
}
