package com.pellerix.voice.design.ui.frag.conversation

import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.lib.im.ConversationListManager
import com.lib.im.IMMessageManager
import com.lib.im.RongCloudManager
import com.lib.im.core.ImSession
import com.lib.im.model.ChatMessage
import com.pellerix.voice.R
import com.pellerix.voice.binding2.FragConversationBinding
import com.pellerix.voice.conversation.viewmodel.ConversationViewModel
import com.pellerix.voice.design.ui.activity.message.FriendRequestActivity
import com.pellerix.voice.design.ui.activity.message.SystemMessageActivity
import com.pellerix.voice.design.ui.dialog.DeleteChatDialog
import com.pellerix.voice.ui.message.adapter.ConversationAdapter
import io.rong.eventbus.EventBus
import io.rong.imkit.RongContext
import io.rong.imlib.model.UserInfo
import lib.ahleen.fragment.BaseFragment
import vector.ext.launch
import vector.listener.ViewIntAction
import vector.listener.ViewIntBooleanAction
import vector.listener.ViewListeners
import vector.util.BitmapHelper2

/**
 * The Message tab's conversation list: friend requests, system messages, then private chats. It
 * loads the list from IM, keeps it in step with IM events and posts the unread total.
 */
class ConversationFragment2 : BaseFragment<ConversationViewModel>() {
    val headerLayout: LinearLayout by lazy { LinearLayout(requireContext()) }

    val adapter: ConversationAdapter by lazy { ConversationAdapter() }

    /**
     * Friend requests and system messages open their screens; a private chat opens the chat.
     */
    val onItemClick: ViewIntAction = ViewListeners.RecyclerListenerFactory.viewIntListener click@{ _, position ->
        val item = viewModel.messages.itemAt(position) ?: return@click
        when (item.type) {
            0 -> requireContext().launch(FriendRequestActivity::class)
            1 -> requireContext().launch(SystemMessageActivity::class)
            else -> {
                ImSession.bus().post("reduce_un_read_num", item.progress)
                item.progress = 0
                RongCloudManager.startPrivateConversation(requireContext(), item.userId, item.extra.ifEmpty { null })
            }
        }
    }

    /**
     * A private chat is deleted after confirming; the system rows stay.
     */
    val onItemLongClick: ViewIntBooleanAction = ViewListeners.RecyclerListenerFactory.viewIntBooleanListener click@{ _, position ->
        val item = viewModel.messages.itemAt(position) ?: return@click false
        if (item.type != 3) return@click false
        DeleteChatDialog(requireContext(), BitmapHelper2.getString(R.string.delete_chat)).apply {
            onConfirm = {
                IMMessageManager.removePrivateConversation(item.userId)
                ImSession.bus().post("reduce_un_read_num", viewModel.removeConversation(item.userId))
            }
            show()
        }
        true
    }

    /**
     * A private chat's row names and shows the peer from IM's user info; the provider loads a
     * missing one, and IM reports it when it comes.
     */
    private fun showPeer(row: ChatMessage) {
        val info = (if (row.type == 3) RongContext.getInstance().getUserInfoFromCache(row.userId) else null) ?: return
        row.extra = info.name ?: ""
        row.summary = info.portraitUri?.toString() ?: ""
        row.notifyChange()
    }

    private val userInfoUpdates = EventBus.Subscriber { event ->
        if (event is UserInfo) viewModel.messages.value?.filter { it.userId == event.userId }?.forEach(::showPeer)
    }

    override fun onDestroy() {
        RongContext.getInstance().eventBus.unregister(userInfoUpdates)
        super.onDestroy()
    }

    override fun initData() {
        RongContext.getInstance().eventBus.register(userInfoUpdates)
        ImSession.events().bind(this)
            .observe<List<ChatMessage>>("get_conversations") {
                it.forEach(::showPeer)
                viewModel.messages.value = it
                ImSession.bus().post("total_un_read_num", viewModel.totalUnread())
            }
            .observe<ChatMessage>("receive_message") {
                // System notices come with their own rows; only private chats are updated here.
                if (it.type == 3) {
                    showPeer(it)
                    viewModel.updateConversation(it, 1)
                    ImSession.bus().post("add_un_read_num", 1)
                }
            }
            .observe<ChatMessage>("send_message_success") {
                showPeer(it)
                viewModel.updateConversation(it, 0)
            }
            .observe<ChatMessage>("update_someone_conversation") {
                showPeer(it)
                val row = viewModel.messages.value?.firstOrNull { row -> row.userId == it.userId }
                viewModel.updateConversation(it, -(row?.progress ?: 0))
            }
        ConversationListManager.loadConversationPage(0)
    }

    override fun createBinding(): ViewDataBinding {
        return FragConversationBinding.inflate(layoutInflater).apply {
            frag = this@ConversationFragment2
            viewModel = this@ConversationFragment2.viewModel
        }
    }
}
