/*
 * Shows one user's profile page for the uid passed in, and lets the viewer follow, unfollow, add
 * or delete that user as a friend and open related screens. initData registers observers on the
 * ProfileViewModel's LiveData and a bus listener for profile edits, then starts the first load.
 * Each emission of userInfo rebuilds the nav bar menu. Follow, unfollow and delete results patch
 * the cached UserInfo in place and call notifyChanged, so bound views refresh without a reload.
 * Click listeners are public fields, and createBinding exposes this activity to the layout as the
 * homepage variable.
 */
package com.pellerix.voice.design.ui.activity.me

import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.HomepageBinding
import com.pellerix.voice.design.ui.activity.profile.AvatarPreviewActivityCreator
import com.pellerix.voice.design.ui.dialog.DeleteFriendDialog
import com.pellerix.voice.design.ui.dialog.live.FriendRequestDialog
import com.pellerix.voice.design.ui.dialog.me.CharmDialog
import com.pellerix.voice.design.ui.dialog.me.FriendOperatorPopup
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.ext.addBackWhiteIcon
import com.pellerix.voice.feedback.LiveRoomTagAdapter
import com.pellerix.voice.design.viewModel.me.ProfileViewModel
import com.pellerix.voice.floatroom.RoomJoiner
import com.pellerix.voice.model.HomePageOperator
import com.pellerix.voice.model.me.UserInfo
import com.lib.im.RongCloudManager
import com.lib.im.core.ImSession
import eth.binder.Binder2
import inject.annotation.creator.Arg
import inject.annotation.creator.Creator
import lib.ahleen.model.EmptyModel
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.withLoadingAndToastActivity
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateActivity
import lib.ahleen.ui.activity.BaseActivity
import lib.ahleen.ui.dialog.CommonDialog
import lib.pellerix.view.showObjectToastRes
import lib.basic.bus.BusMessage
import lib.basic.bus.LiveBusObserver
import vector.ext.ElseBlock
import vector.listener.ViewListeners
import vector.refresh.AnimationStyle
import vector.util.StatusBarUtil
import vector.util.string

@Creator
class HomepageActivity : BaseActivity<ProfileViewModel>() {

    /**
     * Id of the profile to show, empty by default. resetState compares it with the signed-in
     * user's userId to decide whether the edit icon is added.
     */
    @Arg var uid: String = ""

    val lazyProfileHelper by lazy { LiveRoomTagAdapter(this) }

    /**
     * Issues a fresh request for uid on each call: at start, from onErrorRetry, and after the
     * viewer edits their own profile.
     */
    private fun loadUserInfo(): Binder2<UserInfo> = viewModel.loadUserInfo(uid).withViewStateActivity(this)

    private fun registerProfileEditListener() {
        val bus = ActivityBus.subscribe(this)
        LiveBusObserver.observe(bus.owner, bus.channel, Observer<BusMessage> { message ->
            // Reload the profile once the user has edited their own profile
            if (bus.owner.lifecycle.currentState != Lifecycle.State.DESTROYED &&
                message.key == "profile_edit_success"
            ) {
                val data = message.data
                // Only a Boolean payload triggers a reload; other payloads under the same key are
                // ignored.
                if (data is Boolean) {
                    val userInfo = viewModel.userInfo.value
                    // Reloads only when the page shows the viewer's own profile, refreshing both
                    // the current user and the page data.
                    if (userInfo != null && userInfo.isMine()) {
                        viewModel.loadCurrentUser()
                        loadUserInfo()
                    }
                }
                ElseBlock()
            }
        })
    }

    private fun bindObservers() {
        // Runs on every emission, including the ones forced by notifyChanged after follow,
        // unfollow or delete, so the menu always reflects the latest flags.
        viewModel.userInfo.observe(this) { info ->
            viewModel.applyUserInfo(info)
            viewModel.trackProfileView(info)
            if (!info.isMine()) {
                // Clears the previous icon so repeated emissions don't stack icons. For the
                // viewer's own profile this branch is skipped, which keeps the edit icon added in
                // resetState.
                navBar.end.removeAllViews()
                // The more icon appears only for a friend or a followed user. For example,
                // isFriend=0 and isFollow=1 gives a menu with just the unfollow entry.
                if (info.isFriend == 1 || info.isFollow == 1) {
                    navBar.end.addIcon {
                        icon(R.drawable.more_ic)
                        onClick {
                            showOperatorMenu(
                                info.isFriend == 1, info.isFollow == 1,
                                info.uid, info.headimgurl
                            )
                        }
                    }
                }
            }
        }
        viewModel.currentUser.observe(this) { user ->
            viewModel.updateCurrentUser(user)
        }
        // fansNum is kept as a string and bumped locally instead of reloading. For example, "12"
        // becomes "13", and a null count becomes "1".
        viewModel.followResult.observe(this) {
            viewModel.userInfo.value?.isFollow = 1
            viewModel.userInfo.value?.fansNum =
                (viewModel.userInfo.value?.fansNum?.toInt() ?: 0).plus(1).toString()
            viewModel.userInfo.notifyChanged()
        }
        // Clears the friend flag, posts delete_friend_success with uid on the IM session bus, and
        // records the click with "1".
        viewModel.deleteFriendResult.observeNullable(this) {
            viewModel.userInfo.value?.isFriend = 0
            viewModel.userInfo.notifyChanged()
            ImSession.bus().post("delete_friend_success", uid)
            viewModel.trackDeleteFriendClick(uid, "1")
        }
        // Mirrors the follow case in reverse, so "13" becomes "12".
        viewModel.unfollowResult.observe(this) {
            viewModel.userInfo.value?.isFollow = 0
            viewModel.userInfo.value?.fansNum =
                (viewModel.userInfo.value?.fansNum?.toInt() ?: 0).minus(1).toString()
            viewModel.userInfo.notifyChanged()
        }
        // After the success toast, a result whose verify equals 2 also triggers sendFriendRequest.
        viewModel.addFriendResult.observeNullable(this) {
            viewModel.showObjectToastRes(R.string.success)
            if (it?.verify == 2) viewModel.sendFriendRequest()
        }
    }

    /**
     * Confirming calls deleteFriend; the deleteFriendResult observer then updates the page.
     */
    private fun showDeleteFriendDialog(id: String, avatarUrl: String) {
        DeleteFriendDialog(this).also { dialog ->
            dialog.secondAvatarUrl.value = avatarUrl
            dialog.onClickConfirm = { viewModel.deleteFriend(id).withLoadingAndToastActivity(this) }
        }.show()
    }

    private fun showFriendRequestDialog(id: String) {
        val dialog = FriendRequestDialog(this).apply {
            // The request text is the template formatted with the viewer's own nickname.
            setContent(string(R.string.live_room_add_friend_request)
                .format(UserPreferences.currentUser()?.nickname))
            onClickRequest = { content ->
                this@HomepageActivity.viewModel.addFriend(id, content)
                    .withLoadingActivity(this@HomepageActivity)
                    .withToast()
            }
        }
        dialog.show()
    }

    /**
     * Confirming calls deleteFriendRequest, which calls viewModel.unfollow; the unfollowResult
     * observer then lowers the fan count.
     */
    private fun showUnfollowDialog(id: String) {
        CommonDialog(this).apply {
            setTitle(string(R.string.sure_to_unfollow_friend))
            confirm.value = string(R.string.unfollow)
            cancel.value = string(R.string.cancel)
            onClickConfirm = { deleteFriendRequest(id) }
        }.show()
    }

    private fun showOperatorMenu(
        delete: Boolean,
        unFollow: Boolean,
        id: String,
        avatarUrl: String
    ) {
        FriendOperatorPopup(this).apply {
            // Entries are added in a fixed order, delete (type 1) then unfollow (type 2), and only
            // for flags that are true. For example, a friend you don't follow yields a one-entry
            // list.
            val operators = ArrayList<HomePageOperator>()
            if (delete) {
                val homePageOperator = HomePageOperator()
                homePageOperator.type = 1
                homePageOperator.content = string(R.string.delete)
                operators.add(homePageOperator)
            }
            if (unFollow) {
                val homePageOperator = HomePageOperator()
                homePageOperator.type = 2
                homePageOperator.content = string(R.string.unfollow)
                operators.add(homePageOperator)
            }
            this.operators = operators
            itemClick = { position ->
                when (position) {
                    2 -> showUnfollowDialog(id)
                    1 -> showDeleteFriendDialog(id, avatarUrl)
                }
            }
        }.showAsDropDown(navBar.end)
    }

    /**
     * Adds the loading and toast wrappers; the page update itself happens in the unfollowResult
     * observer.
     */
    private fun deleteFriendRequest(friendId: String): Binder2<EmptyModel> =
        viewModel.unfollow(friendId).withLoadingActivity(this).withToast()

    /**
     * The page update for a follow happens in the followResult observer, not here.
     */
    private fun followUser(userId: String): Binder2<EmptyModel> =
        viewModel.follow(userId).withLoadingActivity(this).withToast()

    /**
     * Works with the zero background alpha set in resetState, which makes the nav bar transparent
     * over the page header.
     */
    override fun getNavBarState(): AnimationStyle = AnimationStyle.FLOATING

    override fun onErrorRetry() {
        loadUserInfo()
    }

    /**
     * runIfLoggedIn gates the action, and nothing happens while userInfo has not loaded yet.
     */
    val addFriendItem = ViewListeners.clickListener {
        viewModel.runIfLoggedIn {
            viewModel.userInfo.value?.let {
                showFriendRequestDialog(it.uid)
                viewModel.trackAddFriendClick(it.uid)
            }
        }
    }

    /**
     * Only the viewer's own avatar opens the preview; taps on other users' avatars do nothing.
     */
    val avatarItem = ViewListeners.clickListener {
        viewModel.userInfo.value?.let { user ->
            if (UserPreferences.currentUser()?.userId == user.uid) {
                AvatarPreviewActivityCreator.create(user.headimgurl)
                    .showMore(false)
                    .start(this)
            }
        }
    }

    val followItem = ViewListeners.clickListener {
        viewModel.runIfLoggedIn {
            viewModel.userInfo.value?.let {
                followUser(it.uid)
                viewModel.trackFollowClick(it.uid)
            }
        }
    }

    val followersItem = ViewListeners.clickListener {
        viewModel.userInfo.value?.let { FollowersActivityCreator.create(it.uid).start(this) }
    }

    val followingItem = ViewListeners.clickListener {
        viewModel.userInfo.value?.let { FollowingActivityCreator.create(it.uid).start(this) }
    }

    val charmItem = ViewListeners.clickListener { CharmDialog(this).show() }

    /**
     * Passes "homepage" as the source along with the shown user's uid.
     */
    val messageItem = ViewListeners.clickListener {
        viewModel.userInfo.value?.let { user ->
            RoomJoiner.trackRoomVisit(this, user.uid, "homepage")
        }
    }

    val chatItem = ViewListeners.clickListener {
        // Opening a private chat requires a login and a loaded profile.
        viewModel.runIfLoggedIn {
            viewModel.userInfo.value?.let {
                RongCloudManager.startPrivateConversation(this, it.uid, it.nickname)
            }
        }
    }

    val visitorItem = ViewListeners.clickListener {
        viewModel.userInfo.value?.let { VisitorActivityCreator.create(it.uid).start(this) }
    }

    /**
     * Exposes this activity and its view model to the layout, which reads the click listener
     * fields through the homepage variable.
     */
    override fun createBinding(): ViewDataBinding = HomepageBinding.inflate(layoutInflater).apply {
        homepage = this@HomepageActivity
        viewModel = this@HomepageActivity.viewModel
    }

    override fun initData() {
        // The observers and the bus listener are registered before the first load is started.
        bindObservers()
        registerProfileEditListener()
        loadUserInfo()
    }

    override fun resetState() {
        navBar.addBackWhiteIcon(this)
        navBar.setBackgroundAlpha(0)
        // -1 as an ARGB int is opaque white.
        StatusBarUtil.setColor(this, -1)
        // The edit icon is added only when the page shows the signed-in user. bindObservers leaves
        // the nav bar end untouched for that user, so the icon stays.
        if (uid == UserPreferences.currentUser()?.userId) navBar.end.addIcon {
            icon(R.drawable.homepage_ic_edit)
            onClick { startActivity(Intent(this@HomepageActivity, ProfileEditActivity::class.java)) }
        }
    }

    companion object {
        /**
         * These hold the same values as the type codes set in showOperatorMenu, which uses
         * literals instead of these names.
         */
        const val TYPE_DELETE: Int = 1
        const val TYPE_UNFOLLOW: Int = 2
    }
}
