/*
 * Keeps the friend list in friendList and a local database copy in step with it. getFriendsResult
 * binds repository.blockedFriends into friendsData. setData then publishes a list, rewrites the
 * stored friends in a coroutine, refreshes each friend's RongCloud user info and fires
 * "update_friends_success". addFriend, deleteFriend and updateFriendInfo each edit the in-memory
 * list, and the last two also update the database.
 */
package com.pellerix.voice.conversation.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ObservableList
import app.emoji.AppLogger
import com.pellerix.voice.db.Db
import com.pellerix.voice.friend.FriendRepository
import com.pellerix.voice.model.message.Friend
import com.pellerix.voice.model.message.Friends
import com.lib.im.RongCloudManager
import com.lib.im.core.ImSession
import com.lib.im.model.ChatMessage
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import kotlinx.coroutines.launch
import vector.viewmodel.BaseViewModel
import lib.basic.bus.trigger

class FriendsViewModel : BaseViewModel() {
    private val repository = FriendRepository()

    val friendsData = Live<Friends>()
    val friendList = ObservableList<Friend>()

    fun addFriend(friend: Friend) {
        // Puts the new friend first: [B, C] plus A gives [A, B, C]; duplicates are not checked.
        val list = ArrayList<Friend>()
        list.add(friend)
        friendList.value?.let {
            list.addAll(it)
        }
        friendList.value = list
    }

    /**
     * Drops every entry whose uid equals id; if none matches, an equal-content list is still
     * assigned and the database delete still runs.
     */
    fun deleteFriend(id: String) {
        val list = ArrayList<Friend>()
        friendList.value?.let {
            it.forEach { friend ->
                if (friend.uid != id)
                    list.add(friend)
            }
        }
        friendList.value = list

        Db.withDao { deleteFriendByUid(id) }
    }

    fun getFriendsResult(): Binder2<Friends> =
        bindFlow(
            repository.blockedFriends,
            friendsData
        ).launchIn(viewModelScope)

    /**
     * A null result sets friendList to null; the stored friends are still deleted, but nothing is
     * inserted.
     */
    fun setData(result: ArrayList<Friend>?) {
        friendList.value = result

        // A database failure is only logged, and the user-info refresh and trigger below still
        // run, possibly before the write finishes.
        viewModelScope.launch {
            try {
                // Replace the locally stored friends with the new list
                Db.suspendSync {
                    deleteAllFriends()
                    result?.let {
                        insertFriends(it)
                    }
                }
            } catch (e: Exception) {
                AppLogger.logInfoTagged("FriendsFrag", "db setData Exception = ${e.message}")
            }
        }

        result?.forEach {
            RongCloudManager.refreshUserInfo(it.uid, it.nickname, Uri.parse(it.headimgurl))
        }

        ImSession.get().trigger("update_friends_success")
    }

    /**
     * Maps extra to nickname and summary to headimgurl, mutating matching items in place without
     * assigning a new list.
     */
    fun updateFriendInfo(friend: ChatMessage) {
        friendList.value?.let {
            it.forEach { item ->
                if (item.uid == friend.userId) {
                    item.nickname = friend.extra
                    item.headimgurl = friend.summary
                }
            }
        }

        viewModelScope.launch {
            try {
                Db.suspendSync {
                    updateFriend(friend.userId, friend.extra, friend.summary)
                }
            } catch (e: Exception) {
                AppLogger.logInfoTagged("FriendsFrag", "db updateFriendInfo Exception = ${e.message}")
            }
        }
    }
}
