/*
 * Lists friend requests and lets the user accept or deny one, or clear them all. The layout gets
 * this activity and the view model as binding variables, so it can reach the list config, adapter
 * and scroll listener declared here. recycle starts the load and then registers the observers that
 * copy friendBeRequest into requests and toast each finished operation.
 */
package com.pellerix.voice.design.ui.activity.message

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.ActivityFriendRequestBinding
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.model.message.Friends
import com.pellerix.voice.conversation.viewmodel.FriendRequestViewModel
import com.pellerix.voice.ui.message.adapter.FriendRequestAdapter
import eth.binder.Binder2
import lib.pellerix.spans.withListState
import lib.pellerix.spans.withViewStateActivity
import lib.ahleen.ui.activity.BaseActivity
import lib.ahleen.ui.dialog.CommonDialog
import lib.pellerix.view.list.ListConfig
import lib.pellerix.view.showObjectToastRes
import vector.listener.ViewListeners
import vector.display.ConverterFactory
import vector.util.BitmapHelper2

class FriendRequestActivity : BaseActivity<FriendRequestViewModel>() {

    /**
     * A getter, so every read calls fetchFriends() again instead of reusing the call made in
     * recycle.
     */
    private val friendBinder: Binder2<Friends> get() = viewModel.fetchFriends()

    val listConfig by lazy {
        ListConfig.create {
            setDivider(ConverterFactory.create().dp(8))
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
            setPageOffset(0)
        }
    }

    /**
     * The list passes itself as it, and a new fetch is bound to that list's state.
     */
    val scrollBinding = ViewListeners.ScrollableListenerFactory.scrollableListener {
        friendBinder.withListState(this@FriendRequestActivity, it)
    }

    private fun bindObservers() {
        viewModel.friendList.observeValue(this) {
            viewModel.requests.value = it.friendBeRequest
        }

        // Each operation result shows the success toast before applyOperateResult runs on the view
        // model.
        viewModel.operateResult.observe(this) {
            showObjectToastRes(R.string.success)
            viewModel.applyOperateResult()
        }
    }

    val adapter by lazy {
        FriendRequestAdapter().apply {
            // Accept and deny pass the tapped item to operateFriend; the clear action in the nav
            // bar passes null with clean.
            setAcceptListener {
                viewModel.operateFriend("accept", it)
            }
            setRejectListener {
                viewModel.operateFriend("deny", it)
            }
        }
    }

    override fun createBinding(): ViewDataBinding {
        return ActivityFriendRequestBinding.inflate(layoutInflater).apply {
            this.activity = this@FriendRequestActivity
            this.presenter = viewModel
        }
    }

    override fun onErrorRetry() {
        // Retries with a new fetch bound to the activity's view state, not to the list.
        friendBinder.withViewStateActivity(this)
    }

    override fun recycle() {
        // The load is bound to the activity's view state, and the observers are added only after
        // it has started.
        viewModel.fetchFriends().withViewStateActivity(this)
        bindObservers()
    }

    override fun resetState() {
        navBar.background = BitmapHelper2.getDrawable(this, R.drawable.shape_common_nav_bar_bg)
        navBar.addBackBlackIcon(this)
        navBar.start.configure {
            text = BitmapHelper2.getString(R.string.friend_request)
            textSize = ConverterFactory.create().dp(17)
            textColor = R.color.color_212121
            bold = true
        }
        navBar.end.configure {
            text = BitmapHelper2.getString(R.string.clear)
            textSize = ConverterFactory.create().dp(17)
            textColor = R.color.color_212121
            // Asks for confirmation before clearing all requests.
            onClick {
                val dialog = CommonDialog(this@FriendRequestActivity)
                dialog.setTitleRes(R.string.clear_all)
                dialog.setConfirm(R.string.yes)
                // Clean covers every request, so no item is passed.
                dialog.onClickConfirm = {
                    viewModel.operateFriend("clean", null)
                }
                dialog.showDialog()
            }
        }
    }

}
