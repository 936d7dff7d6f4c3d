/*
 * Loads the friend list, sends friend operations and applies their local effects. operateFriend
 * stores the target friend and action in fields that applyOperateResult later reads, so the calls
 * must come in that order, and a newer operateFriend replaces what it reads.
 */
package com.pellerix.voice.conversation.viewmodel

import androidx.lifecycle.viewModelScope
import app.ObservableList
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.db.Db
import com.pellerix.voice.friend.FriendRepository
import com.pellerix.voice.model.message.Friend
import com.pellerix.voice.model.message.FriendOperate
import com.pellerix.voice.model.message.Friends
import com.lib.im.ConversationListManager
import com.lib.im.IMMessageManager
import app.analytics.AnalyticsEvent
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import kotlinx.coroutines.launch
import vector.viewmodel.BaseViewModel
import vector.util.toResString

class FriendRequestViewModel : BaseViewModel() {

    private val api = FriendRepository()
    val friendList = Live<Friends>()
    val requests = ObservableList<Friend>()
    val operateResult = Live<FriendOperate>()
    //操作的对象和动作
    var friend: Friend? = null
    var action: String? = null

    fun fetchFriends() = api.friends.bindFlow(friendList).bindIn(viewModelScope)
    /**
     * Stores act and friend before the request so applyOperateResult can act on them; a null
     * friend sends an empty uid.
     */
    fun operateFriend(act: String, friend: Friend?): Binder2<FriendOperate> {
        this.action = act
        this.friend = friend
        return api.operateFriend(act, friend?.uid ?: "", "").bindFlow(operateResult)
            .onSuccess {
                reportFriendDeal(friend?.uid ?: "", act, true)
            }.onError {
                reportFriendDeal(friend?.uid ?: "", act, false)
            }.bindIn(viewModelScope)
    }

    /*
    * 接受好友申请埋点
    * 成功/失败
    * type=accept|eventName=btn_im_friend_deal|touid
    * */
    private fun reportFriendDeal(
        uid: String,
        type: String,
        isSuccess: Boolean
    ) {
        val result = if (isSuccess) "1" else "0"
        // Builds the event with touid, type and result, where result is "1" on success and "0" on
        // failure.
        AnalyticsEvent("btn_im_friend_deal").putParams(
            mapOf(
                "touid" to uid,
                "type" to type,
                "result" to result
            )
        )

    }

    fun applyOperateResult() {
        // Only accept, deny and block change the friend's status: 1 for accept, 2 for deny or
        // block.
        friend?.let { f ->
            action?.let { a ->
                when (a) {
                    "accept" -> {
                        f.status = 1
                        // The database insert runs in a coroutine, so the bus post, greeting
                        // message and page reload below do not wait for it.
                        viewModelScope.launch {
                            Db.runInTransaction {
                                insertFriend(f)
                            }
                        }
                        ActivityBus.post("pass_friend_request", f)
                        val content: String = R.string.accept_friend_request.toResString()
                        // Sends the accept greeting to the friend, passing an empty id when there
                        // is no current user.
                        IMMessageManager.sendTextMessage(content, f.uid, UserPreferences.currentUser()?.rongCloudId ?: "")
                        ConversationListManager.loadConversationPage(0)
                    }
                    "deny", "block" -> {
                        f.status = 2
                    }
                }
            }

        }
        // Checked outside the friend block, so clearing still runs when no friend was stored.
        if ("clean" == action) {
            requests.value = ArrayList()
            IMMessageManager.clearSystemMessages(false)
            ActivityBus.post("clear_friend_request", true)
        }
    }

}
