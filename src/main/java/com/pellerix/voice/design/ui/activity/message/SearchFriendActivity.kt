/*
 * Searches users by the typed keyword, shows the results in a paged list and sends friend requests
 * from it. Typing, load-more and scroll-state events all call searchBinder and bind its result to
 * the list; the paging events reuse the keyword stored in the adapter. A tapped row opens that
 * user's homepage, while the adapter's click listener opens a request dialog. observeResults
 * handles search data and friend operations, sending a follow-up request when verify is 2.
 */
package com.pellerix.voice.design.ui.activity.message

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.ActivitySearchFriendBinding
import com.pellerix.voice.design.ui.activity.me.HomepageActivityCreator
import com.pellerix.voice.design.ui.dialog.live.FriendRequestDialog
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.conversation.viewmodel.FriendSearchViewModel
import com.pellerix.voice.ui.message.adapter.SearchFriendAdapter
import inject.annotation.creator.Creator
import lib.pellerix.spans.withListState
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateActivity
import lib.ahleen.ui.activity.BaseActivity
import lib.pellerix.view.showObjectToastRes
import app.ObservableBoolean
import vector.ext.view.bindView
import vector.listener.ViewListeners
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.display.ConverterFactory
import vector.util.BitmapHelper2
import vector.view.scrollable.ListView

@Creator
class SearchFriendActivity : BaseActivity<FriendSearchViewModel>() {

    private fun observeResults() {
        viewModel.friendOperateData.observe(this) {
            showObjectToastRes(R.string.success)
            // The success toast is shown before the null check, so it appears even for a null
            // result; only a verify of 2 goes on to sendFriendRequest.
            if (it == null) return@observe
            if (it.verify == 2) {
                viewModel.sendFriendRequest()
            }
        }
        viewModel.searchUsersData.observeValue(this) {
            // The result's lastId is kept in viewModel.keyword before convertData runs on the same
            // value.
            viewModel.keyword = it.lastId
            viewModel.convertData(it)
        }
    }

    val searchAdapter by lazy {
        SearchFriendAdapter().apply {
            setClickListener { item ->
                val dialog = FriendRequestDialog(this@SearchFriendActivity)
                val tip = BitmapHelper2.getString(R.string.live_room_add_friend_request)
                // The tip is formatted with the nickname of UserPreferences.user, or with an empty
                // string when that user is null.
                dialog.setContent(String.format(tip, UserPreferences.user?.nickname ?: ""))
                // The dialog hands its own value as it, and addFriend receives it together with
                // the clicked item's uid.
                dialog.onClickRequest = {
                    viewModel.addFriend(item.uid, it)
                }
                dialog.showDialog()
            }
        }
    }

    private val rv by bindView<ListView>(R.id.search_friend_rv)

    /**
     * state is null for plain searches; only stateListener passes a ScrollMetrics.
     */
    private fun searchBinder(key: String, state: ScrollMetrics? = null) = viewModel.searchUsers(key, state)

    /**
     * Mirrors the last focus change reported to focusListener.
     */
    val queryState = ObservableBoolean()

    val focusListener = ViewListeners.toggleListener { _, hasFocus ->
        queryState.value = hasFocus
    }

    val textWatcher = ViewListeners.EditorFactory.textWatcher { s, _, _, _ ->
        val key = s.toString().trim()
        // The trimmed text is stored in the adapter first, because the paging listeners and
        // retries read the keyword back from it.
        searchAdapter.setKeyword(key)
        searchBinder(key)?.withListState(this, rv)
    }

    val drawerOpener = ViewListeners.onClick {
        viewModel.resetSearch()
        rv.setLoadState(ScrollMetrics.END)
    }

    val itemClickListener = ViewListeners.RecyclerListenerFactory.viewIntListener { _, position ->
        val user = viewModel.searchUsers.value?.getOrNull(position) ?: return@viewIntListener
        HomepageActivityCreator.create(user.uid).start(this)
    }

    val loadMoreListener = ViewListeners.ScrollableListenerFactory.scrollableListener {
        searchBinder(searchAdapter.getKeyword())
            ?.withListState(this, it)
            ?.withToast()
    }

    val stateListener = ViewListeners.ScrollableListenerFactory.scrollableStateListener { view, state ->
        searchBinder(searchAdapter.getKeyword(), state)
            ?.withListState(this, view, true)
            ?.withToast()
    }

    override fun createBinding(): ViewDataBinding {
        return ActivitySearchFriendBinding.inflate(layoutInflater).also {
            it.activity = this
            it.presenter = this.viewModel
        }
    }

    override fun onErrorRetry() {
        searchBinder(searchAdapter.getKeyword())?.withViewStateActivity(this)?.withToast()
    }

    override fun recycle() {
        // Same call as onErrorRetry, but here the observers are registered afterwards, once per
        // recycle call.
        searchBinder(searchAdapter.getKeyword())?.withViewStateActivity(this)?.withToast()
        observeResults()
    }

    override fun resetState() {
        navBar.background = BitmapHelper2.getDrawable(this, R.drawable.shape_common_nav_bar_bg)
        navBar.addBackBlackIcon(this)
        navBar.start.configure {
            text = BitmapHelper2.getString(R.string.add_new_friends)
            textSize = ConverterFactory.create().dp(17)
            textColor = R.color.color_212121
            bold = true
        }
    }

}
