/*
 * Shows a paged list of the users followed by uid, with pull-to-refresh, load-more and an error
 * retry that all go through fetchFollowings. recycle starts the first load and subscribes to the
 * view model. Each followings response moves the paging cursor to its lastId and is handed to
 * applyData. Unfollowing goes through toggleFollow, and each unfollowState change makes the view
 * model drop the selected user. A row tap either opens the user's homepage or records a room visit
 * tagged "following".
 */
package com.pellerix.voice.design.ui.activity.me

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.FollowingActivityBinding
import com.pellerix.voice.feedback.FollowingAdapter
import com.pellerix.voice.design.viewModel.me.FollowingViewModel
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.floatroom.RoomJoiner
import com.pellerix.voice.model.me.UserInfo
import inject.annotation.creator.Arg
import inject.annotation.creator.Creator
import lib.pellerix.spans.withListState
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateActivity
import lib.ahleen.ui.activity.BaseActivity
import vector.listener.ViewListeners
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.util.BitmapHelper2

@Creator
class FollowingActivity : BaseActivity<FollowingViewModel>() {



    /**
     * Only the unfollow call is made here; the list is updated by the unfollowState observer set
     * up in recycle.
     */
    private fun toggleFollow(info: UserInfo) = viewModel.unfollow(info).withLoadingActivity(this).withToast()

    /**
     * A null state asks for a fresh load, while load-more passes its scroll state through.
     */
    private fun fetchFollowings(state: ScrollMetrics? = null) = viewModel.loadFollowings(uid, state)

    private fun observeFollowings() {
        viewModel.followings.observe(this) {
            viewModel.cursor = it.lastId
            viewModel.applyData(it)
        }
    }


    @Arg
    var uid = ""

    override fun createBinding(): ViewDataBinding {
        val binding = FollowingActivityBinding.inflate(layoutInflater)
        binding.activity = this
        binding.presenter = viewModel
        return binding
    }

    val followingAdapter by lazy {
        FollowingAdapter().apply {
            onItemClick = {
                RoomJoiner.trackRoomVisit(this@FollowingActivity, it.uid, "following")
            }
        }
    }

    /**
     * getOrNull makes a tap do nothing when the index is outside the current list or no items are
     * loaded yet.
     */
    val itemClickBinder = ViewListeners.RecyclerListenerFactory.viewIntListener { _, i ->
        viewModel.followingItems.value?.getOrNull(i)?.let { item ->
            HomepageActivityCreator.create(item.uid).start(this)
        }
    }

    override fun onErrorRetry() {
        fetchFollowings().withViewStateActivity(this).withToast()
    }

    val refreshAction = ViewListeners.ScrollableListenerFactory.scrollableListener {
        // Reset the cursor that observeFollowings moves to each page's lastId, so the refresh is
        // not tied to the last page loaded.
        viewModel.cursor = ""
        fetchFollowings().withListState(this, it).withToast()
    }

    val loadMoreAction = ViewListeners.ScrollableListenerFactory.scrollableStateListener { view, state ->
        fetchFollowings(state).withListState(this, view, true).withToast()
    }

    /**
     * The unfollowState observer is registered before the first fetch starts.
     */
    override fun recycle() {
        viewModel.unfollowState.observe(this) { viewModel.removeSelectedUser() }
        fetchFollowings().withViewStateActivity(this).withToast()
        observeFollowings()
    }

    override fun resetState() {
        navBar.background = BitmapHelper2.drawable(this, R.drawable.shape_common_nav_bar_bg)
        navBar.addBackBlackIcon(this)
        navBar.start.addTitle(R.string.following, this, true)
    }
}
