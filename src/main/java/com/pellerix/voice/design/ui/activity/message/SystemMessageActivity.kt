/*
 * Shows the system message list, loading it page by page from IMMessageManager and appending each
 * batch to the view model. Loading starts in recycle, and results arrive through the
 * "get_system_message" session event. lastMessageId acts as the paging cursor and pageSize decides
 * whether more pages remain. The nav bar's clear action wipes stored and displayed messages and
 * posts "clear_system_message" on ActivityBus.
 */
package com.pellerix.voice.design.ui.activity.message

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout

import com.pellerix.voice.R
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.binding2.SystemMessageActivityBinding
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.ui.message.adapter.SystemMessageItem
import com.pellerix.voice.conversation.viewmodel.SystemMessagesViewModel
import com.lib.im.IMMessageManager
import com.lib.im.core.ImSession
import com.lib.im.model.SystemCustomMessageContent

import inject.annotation.creator.Creator

import lib.ahleen.ui.activity.BaseActivity
import lib.ahleen.ui.dialog.CommonDialog
import vector.display.ConverterFactory
import vector.ext.ElseBlock
import vector.ext.lazy.ViewDelegates
import vector.listener.ViewListeners
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.util.BitmapHelper2
import vector.util.LayoutParamsFactory
import vector.view.scrollable.ListView

@Creator
class SystemMessageActivity : BaseActivity<SystemMessagesViewModel>() {
    private val rv: ListView by ViewDelegates.bindView(this, R.id.system_message_rv)
    /**
     * Paging cursor passed to loadHistorySystemMessages; -1 is sent for the first page, then it
     * holds the priority of the last message in the latest full page.
     */
    var lastMessageId = -1
    /**
     * Both the requested page size and the threshold for deciding that history is exhausted.
     */
    private val pageSize = 20
    val messageModel by lazy { SystemMessageItem() }
    /**
     * Horizontal container holding one full-width spacer view whose height is 15 converted to
     * pixels.
     */
    val spacerLayout by lazy {
        LinearLayout(this).apply {
            addView(
                View(this@SystemMessageActivity),
                LayoutParamsFactory.linearLayoutParams(
                    MATCH_PARENT,
                    ConverterFactory.create().toPx(15)
                )
            )
        }
    }
    /**
     * On each scroll-state callback, requests the next page starting from the current cursor, with
     * the same page size.
     */
    val scrollListener =
        ViewListeners.ScrollableListenerFactory.scrollableStateListener { _, _ ->
            IMMessageManager.loadHistorySystemMessages(lastMessageId, pageSize)
        }

    override fun createBinding() =
        SystemMessageActivityBinding.inflate(layoutInflater).apply {
            activity = this@SystemMessageActivity
            viewModel = this@SystemMessageActivity.viewModel
        }

    /**
     * The first request is sent before the observer is registered, and its results are delivered
     * through that observer. Observation is bound to this activity's lifecycle.
     */
    override fun recycle() {
        IMMessageManager.loadHistorySystemMessages(lastMessageId, pageSize)
        ImSession.events().bindLifecycle(this).observe("get_system_message") { messages: List<SystemCustomMessageContent> ->
            if (messages is MutableList) {
                // A full page means more may follow. For example, 20 messages move the cursor to
                // the 20th message's priority, while 7 messages mark the list as ended.
                if (messages.size >= pageSize) {
                    lastMessageId = messages[messages.size - 1].priority
                    rv.loadMoreComplete()
                } else {
                    rv.setLoadState(ScrollMetrics.END)
                }
                viewModel.addSystemMessages(messages)
            }
            ElseBlock()
        }
    }

    override fun resetState() {
        navBar.setBackground(BitmapHelper2.drawable(this, R.drawable.shape_common_nav_bar_bg))
        navBar.addBackBlackIcon(this)
        navBar.start.addText {
            text(BitmapHelper2.string(R.string.system))
            textSize(ConverterFactory.create().toPx(17))
            textColor(R.color.color_212121)
            bold(true)
        }
        // The Clear action asks for confirmation before deleting anything.
        navBar.end.addText {
            text(BitmapHelper2.string(R.string.clear))
            textSize(ConverterFactory.create().toPx(17))
            textColor(R.color.color_212121)
            onClick {
                        CommonDialog(this@SystemMessageActivity).run {
                            setTitleRes(R.string.clear_all)
                            setConfirm(R.string.yes)
                            // Marks the list as fully loaded, clears stored messages, empties the
                            // view model list and resets the view, then tells other screens.
                            onClickConfirm = {
                                rv.setLoadState(ScrollMetrics.END)
                                IMMessageManager.clearSystemMessages(true)
                                viewModel.systemMessages.setValue(arrayListOf())
                                rv.reset(true)
                                ActivityBus.post("clear_system_message", true)
                            }
                            showDialog()
                        }
            }
        }
    }
}
