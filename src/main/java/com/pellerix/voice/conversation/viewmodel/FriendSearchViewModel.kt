/*
 * Backs a friend-search screen with user search and friend requests. searchUsers pages a
 * repository search into searchUsersData, and convertData writes the received records into
 * searchUsers. addFriend stores the friend id and description before binding the add request to
 * friendOperateData. sendFriendRequest reuses those stored values to send an IM text, so addFriend
 * must run first. resetSearch clears the keyword state and empties the result list.
 */
package com.pellerix.voice.conversation.viewmodel

import androidx.lifecycle.viewModelScope
import app.NullableString
import app.ObservableBoolean
import app.ObservableList
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.search.SearchUserRepository
import com.pellerix.voice.ext.setData
import com.pellerix.voice.model.message.FriendOperate
import com.pellerix.voice.model.search.SearchUser
import com.lib.im.ConversationListManager
import com.lib.im.IMMessageManager
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import vector.viewmodel.BaseViewModel
import lib.ahleen.model.ListModel
import lib.ahleen.model.Page
import vector.ext.PathUtils
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.util.BitmapHelper2

class FriendSearchViewModel : BaseViewModel() {
    private val repository = SearchUserRepository()

    private val page = Page()

    val searchUsersData = Live<ListModel<SearchUser>>()
    val friendOperateData = Live<FriendOperate>()

    val searchUsers = ObservableList<SearchUser>()

    val keywordState = NullableString()
    val keywordHistory = ObservableBoolean()
    var keyword = ""

    /**
     * Set only by addFriend and read by sendFriendRequest; both stay empty until addFriend is
     * called.
     */
    private var lastDesc = ""
    private var lastFriendId = ""

    fun addFriend(friendId: String, desc: String): Binder2<FriendOperate> {
        lastDesc = desc
        lastFriendId = friendId
        return bindFlow(
            repository.addFriend(friendId, desc),
            friendOperateData
        ).launchIn(viewModelScope)
    }

    fun resetSearch() {
        keywordState.value = ""
        searchUsers.value = ArrayList()
    }

    fun sendFriendRequest() {
        // Fall back to the default request text when no description was given
        val desc = if (lastDesc.isEmpty()) {
            val title = BitmapHelper2.getString(R.string.live_room_add_friend_request)
            val nickname = UserPreferences.getUser()?.nickname ?: ""
            // The resource string is a format string filled with the current user's nickname, or
            // with an empty string when no user is stored.
            String.format(title, nickname)
        } else {
            lastDesc
        }
        // The sender id is the current user's rongCloudId; with no stored user an empty id is
        // passed.
        val uid = UserPreferences.getUser()?.rongCloudId ?: ""
        IMMessageManager.sendTextMessage(desc, lastFriendId, uid)
        ConversationListManager.loadConversationPage(0L)
    }

    fun searchUsers(key: String, state: ScrollMetrics?): Binder2<ListModel<SearchUser>>? {
        // keywordHistory is updated before the empty check, so it changes even when no request is
        // made; callers must handle the null return for an empty key.
        keywordHistory.value = PathUtils.hasContent(key)
        if (key.isEmpty()) {
            return null
        }

        // The key goes in as key and the stored keyword as startId; the page moves before the
        // request and rolls back on error.
        return bindFlow(
            repository.searchUsers(
                key = key,
                startId = this.keyword,
                page = page.change(state).num
            ),
            searchUsersData
        ).onError {
            // Undo the page change when the request fails
            page.rollback()
        }.launchIn(viewModelScope)
    }

    /**
     * Hands data.recs to setData with page.refresh() as the second argument, so this depends on
     * the page state left by the last searchUsers call.
     */
    fun convertData(data: ListModel<SearchUser>) {
        searchUsers.setData(data.recs, page.refresh())
    }
}
