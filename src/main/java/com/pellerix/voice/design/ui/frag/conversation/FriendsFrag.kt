/*
 * Shows the signed-in user's friends and keeps that list in step with IM session events and
 * activity bus messages. initData loads friends only when a user token is stored. It then always
 * routes friendsData into the view model's list and subscribes to friend add, update and delete
 * events, plus login, accepted-request and logout messages. The layout reaches the adapter, the
 * row click listener and the view model through the binding. Tapping a row opens a private
 * conversation with the friend at that position in friendList.
 */
package com.pellerix.voice.design.ui.frag.conversation

import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.FragFriendsBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.conversation.viewmodel.FriendsViewModel
import com.pellerix.voice.model.message.Friend
import com.pellerix.voice.model.message.Friends
import com.pellerix.voice.ui.message.adapter.FriendMessageAdapter
import com.lib.im.RongCloudManager
import com.lib.im.core.ImSession
import com.lib.im.model.ChatMessage
import eth.binder.Binder2
import app.emoji.AppLogger
import lib.ahleen.fragment.BaseFragment
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateFragment
import lib.basic.bus.BusMessage
import lib.basic.bus.LiveBusObserver
import vector.display.ConverterFactory
import vector.ext.ElseBlock
import vector.listener.ViewIntAction
import vector.listener.ViewListeners
import vector.util.LayoutParamsFactory

internal class FriendsFrag : BaseFragment<FriendsViewModel>() {
    /**
     * Lazy because requireContext throws before the fragment is attached; the layout holds one
     * blank child that spans the full width and is 9 dp tall.
     */
    val placeholderLayout: LinearLayout by lazy {
        LinearLayout(requireContext()).apply {
            addView(View(requireContext()),
                LayoutParamsFactory.linearLayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ConverterFactory.create().dp(9)
                )
            )
        }
    }

    val adapter: FriendMessageAdapter by lazy { FriendMessageAdapter() }


    /**
     * Looks the friend up in the view model's current list, so row positions must match that list;
     * when the list is null the tap does nothing.
     */
    val itemClickListener: ViewIntAction = ViewListeners.RecyclerListenerFactory.viewIntListener click@{ _, position ->
        val friend = viewModel.friendList.value?.get(position)?:return@click
        RongCloudManager.startPrivateConversation(requireContext(),friend.uid,friend.nickname)
    }

    private fun getFriendsBinder() : Binder2<Friends> = viewModel.getFriendsResult()
    /**
     * With no token nothing is fetched, but the observers are still registered, so a later
     * login_success message can trigger the load.
     */
    override fun initData() {
        if (UserPreferences.getUserToken().isNotEmpty()){
            bindFriendsData()
        }
        observeFriends()
        registerBusEvents()
    }

    fun bindFriendsData() {
        viewModel.getFriendsResult()
            .withViewStateFragment(this)
    }

    /**
     * Session observers are scoped to this fragment through with(this); each ActivityBus
     * subscriber below checks the message key and acts only on its own.
     */
    private fun registerBusEvents() {
        ImSession.getSharedInstance().with(this)
            .observeEvent(
                "add_friend_success"
            ) { getFriendsBinder() }
        ImSession.getSharedInstance().with(this)
            .observe(
                "update_friend_info"
            ) { message: ChatMessage ->
                AppLogger.logDebugTagged(TAG,"update user info = ${message.extra}")
                viewModel.updateFriendInfo(message)
                // After the view model updates its copy, the IM layer's user info for
                // message.userId is refreshed with extra and with summary parsed as a Uri.
                RongCloudManager.refreshUserInfo(
                    message.userId,
                    message.extra,
                    Uri.parse(message.summary)
                )
            }
        ImSession.getSharedInstance().with(this)
            .observe(
                "delete_friend_success"
            ) { id: String? ->
                // The not-friends tip's link posts this key with no value; it deletes no friend.
                if (id == null) return@observe
                AppLogger.logDebugTagged(TAG,"delete friend = $id")
                viewModel.deleteFriend(id)
            }
        ActivityBus.with(this).let {
            object : Observer<BusMessage> {
                override fun onChanged(t: BusMessage) {
                    // Messages that arrive after the host is destroyed are dropped, here and in
                    // the two subscribers below.
                    if (it.requireHost().lifecycle.currentState == Lifecycle.State.DESTROYED) return
                    val message = t.requireMessage()
                    if (message == "login_success") {
                        // Only the payload's type is checked, so true and false both reload the
                        // list with view-state handling and a toast.
                        if (t.payload() is Boolean) {
                            getFriendsBinder()
                                .withViewStateFragment(this@FriendsFrag)
                                .withToast()
                        }
                        ElseBlock()
                    }
                }
            }.let { sub ->
                LiveBusObserver.bind(
                    it.requireHost(),
                    it.getIntentFilter(),
                    sub
                )
            }
        }


        ActivityBus.with(this).let {
            object : Observer<BusMessage> {
                override fun onChanged(t: BusMessage) {
                    if (it.requireHost().lifecycle.currentState == Lifecycle.State.DESTROYED) return
                    val message = t.requireMessage()
                    if (message == "pass_friend_request") {
                        val friend = t.payload()
                        // Payloads that are not a Friend are ignored.
                        if (friend is Friend) {
                            viewModel.addFriend(friend)
                        }
                        ElseBlock()
                    }
                }
            }.let { sub ->
                LiveBusObserver.bind(
                    it.requireHost(),
                    it.getIntentFilter(),
                    sub
                )
            }
        }

        ActivityBus.with(this).let {
            object : Observer<BusMessage> {
                override fun onChanged(t: BusMessage) {
                    if (it.requireHost().lifecycle.currentState == Lifecycle.State.DESTROYED) return
                    val message = t.requireMessage()
                    if (message == "log_out") {
                        // As with login, only the payload's type is checked; the list is cleared
                        // by assigning a new empty list.
                        if (t.payload() is Boolean) {
                            viewModel.friendList.value = mutableListOf()
                        }
                        ElseBlock()
                    }
                }
            }.let { sub ->
                LiveBusObserver.bind(
                    it.requireHost(),
                    it.getIntentFilter(),
                    sub
                )
            }
        }

    }

    private fun observeFriends() {
        // Each emission of friendsData hands its inner friends list to setData, and observing with
        // this ties the observer to the fragment's lifecycle.
        viewModel.friendsData.observe(this) { friends ->
            viewModel.setData(friends.friends)
        }
    }

    override fun createBinding(): ViewDataBinding {
        return FragFriendsBinding.inflate(layoutInflater).apply {
            fragment = this@FriendsFrag
            viewModel = this@FriendsFrag.viewModel
        }
    }

    companion object {
        const val TAG: String = "FriendsFrag"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, whether or not a user token is stored.
        getFriendsBinder()
    }
}
