/*
 * Backs a user profile screen: it loads the viewed user and the signed-in user, sends follow,
 * unfollow, add-friend and delete-friend requests, and records analytics events. Each request
 * binds a repository flow to its own Live field within viewModelScope. applyUserInfo turns a
 * loaded UserInfo into the bio text and the observable flags the screen binds to.
 * updateCurrentUser copies fresh account data into UserPreferences and refreshes the chat profile.
 * addFriend stores the target and message that sendFriendRequest later uses, so the two must run
 * in that order.
 */
package com.pellerix.voice.design.viewModel.me

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.NullableString
import app.ObservableBoolean
import app.analytics.AnalyticsEvent
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivityCreator
import com.pellerix.voice.model.User
import com.pellerix.voice.model.me.UserInfo
import com.pellerix.voice.model.message.FriendOperate
import com.pellerix.voice.profile.FriendRepository
import com.lib.im.ConversationListManager
import com.lib.im.IMMessageManager
import com.lib.im.RongCloudManager
import com.lib.im.core.ImSession
import com.lib.im.model.ChatMessage
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.model.EmptyModel
import vector.viewmodel.BaseViewModel
import vector.AppGlobals
import vector.network.image.CircleShaper
import vector.network.image.transform.BitmapTransformation
import vector.network.image.transform.BlurTransformation
import vector.util.BitmapHelper2

class ProfileViewModel : BaseViewModel() {
    private val repository: FriendRepository = FriendRepository()
    val userInfo = Live<UserInfo>()
    val currentUser = Live<User>()
    val addFriendResult = Live<FriendOperate>()
    val deleteFriendResult = Live<FriendOperate>()
    val followResult = Live<EmptyModel>()
    val unfollowResult = Live<EmptyModel>()
    val bio: NullableString = NullableString()
    val notFriend = ObservableBoolean(false)
    val notFollowing = ObservableBoolean(false)
    val friend = ObservableBoolean(false)
    val roomAccess = ObservableBoolean(false)
    val showRoomTrack = ObservableBoolean(false)
    val imageSizes: List<BitmapTransformation> = listOf(BlurTransformation(25, 50))
    val imageConfig = CircleShaper()
    /**
     * This and pendingFriendId are set by addFriend and read by sendFriendRequest; until addFriend
     * runs, both are empty strings.
     */
    private var addFriendMessage: String = ""

    private var pendingFriendId: String = ""

    fun trackAddFriendClick(id: String) {
        AnalyticsEvent("btn_profile_addfriends")
            .putParams(mapOf("times" to "1", "touid" to id))
    }

    fun trackDeleteFriendClick(friendId: String, result: String) {
        AnalyticsEvent("btn_delete_friend")
            .putParams(mapOf("touid" to friendId, "result" to result))
    }

    fun trackFollowClick(id: String) {
        AnalyticsEvent("btn_profile_follow")
            .putParams(mapOf("times" to "1", "touid" to id))
    }

    fun trackProfileView(info: UserInfo) {
        if (!info.isMine())
            AnalyticsEvent("page_profile")
                .putParams(mapOf("times" to "1", "touid" to info.uid))
    }

    fun sendFriendRequest() {
        // An empty desc falls back to the localized request template filled with the own nickname,
        // or with an empty string when no user is stored; any other desc is sent as typed.
        val message: String = if (addFriendMessage.isEmpty()) {
            val template = BitmapHelper2.getString(R.string.live_room_add_friend_request)
            String.format(template, UserPreferences.user?.nickname ?: "")
        } else {
            addFriendMessage
        }
        IMMessageManager.sendTextMessage(
            message,
            pendingFriendId,
            UserPreferences.user?.rongCloudId ?: ""
        )
        // Reloads conversation page 0 after the message is handed to IMMessageManager.
        ConversationListManager.loadConversationPage(0)
    }

    fun updateCurrentUser(info: User) {
        // Fields are copied onto the stored user and saved only when one exists. country is copied
        // only when non-null, so a missing value keeps the stored one. The RongCloud refresh below
        // runs either way.
        val user = UserPreferences.user
        if (user != null) {
            user.sex = info.sex
            user.visitorNum = info.visitorNum
            user.followsNum = info.followsNum
            user.fansNum = info.fansNum
            user.level = info.level
            user.birthday = info.birthday
            user.constellation = info.constellation
            user.tags = info.tags
            user.countryName = info.countryName
            user.headimgurl = info.headimgurl
            user.nickname = info.nickname
            info.country?.let { user.country = it }
            user.aristocracy = info.aristocracy
            UserPreferences.saveUser(user)
        }
        RongCloudManager.refreshUserInfo(
            info.rongCloudId, info.nickname, Uri.parse(info.headimgurl)
        )
    }

    fun applyUserInfo(info: UserInfo) {
        bio.value = if (info.intr.isNullOrBlank()) {
            if (info.isMine()) {
                (BitmapHelper2.getString(R.string.homepage_share_your_bio_with_other))
            } else {
                (BitmapHelper2.getString(R.string.homepage_bio_is_current_empty))
            }
        } else {
            info.intr
        }

        // For example, isFollow 1, isFriend 1 and a room give roomAccess true; isFriend 2 would
        // set both notFriend and friend to false, since each flag checks one exact value.
        roomAccess.value = info.isFollow == 1 && info.isFriend == 1 && info.getHasRoom()
        notFriend.value = info.isFriend == 0
        notFollowing.value = info.isFollow == 0
        friend.value = info.isFriend == 1
        showRoomTrack.value = info.getShowRoomTrack()

        // Only another user's profile that is a friend is posted on update_friend_info, carrying
        // the nickname in extra and headimgurl in summary.
        if (!info.isMine() && info.isFriend == 1) {
            val chatMessage = ChatMessage()
            chatMessage.userId = info.uid
            chatMessage.extra = info.nickname
            chatMessage.summary = info.headimgurl
            ImSession.get().post("update_friend_info", chatMessage)
        }
    }

    fun unfollow(followId: String): Binder2<EmptyModel> {
        // Falls back to an empty id when no user is stored; the request is still sent.
        val userId = UserPreferences.user?.userId ?: ""
        return bindFlow(repository.unfollowUser(userId, followId), unfollowResult).scopeIn(
            viewModelScope
        )
    }

    fun addFriend(friendId: String, desc: String): Binder2<FriendOperate> {
        addFriendMessage = desc
        pendingFriendId = friendId
        return bindFlow(repository.addFriend(friendId, desc), addFriendResult).scopeIn(
            viewModelScope
        )
    }

    fun deleteFriend(friendId: String): Binder2<FriendOperate> {
        return bindFlow(repository.deleteFriend(friendId), deleteFriendResult)
            .onFailure {
                trackDeleteFriendClick(friendId, "0")
            }
            .scopeIn(viewModelScope)
    }

    fun follow(followId: String): Binder2<EmptyModel> {
        // Same empty-id fallback as unfollow.
        val userId = UserPreferences.user?.userId ?: ""
        return bindFlow(repository.followUser(userId, followId), followResult).scopeIn(
            viewModelScope
        )
    }

    fun loadUserInfo(uid: String): Binder2<UserInfo> {
        return bindFlow(repository.getUserInfo(uid), userInfo).scopeIn(viewModelScope)
    }

    fun loadCurrentUser(): Binder2<User> {
        return bindFlow(repository.getCurrentUser(), currentUser).scopeIn(viewModelScope)
    }

    fun runIfLoggedIn(block: () -> Unit) {
        // A blank token opens the login screen from the application context and skips block.
        if (UserPreferences.userToken.isBlank()) {
            LoginHomeActivityCreator.create(0).start(AppGlobals.appContext)
            return
        }
        block()
    }
}
