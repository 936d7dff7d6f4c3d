/*
 * Hosts a two-tab pager for sending feedback and viewing earlier feedback. tabPager's first entry
 * returns the cached myFeedbackFragment and its second entry creates a MyFeedbackFragment. attach
 * registers two bus observers. A "feedback_success" message with a Boolean sets state to 1. A
 * "feedback_append_reply" message with a MyFeedback sets state to 0 and hands the data to the
 * cached fragment. Both values match the positions of the two entries in tabTitles and tabPager.
 * resetState adds a back icon and a background to the nav bar, and puts a custom layout bound to
 * this activity in its middle.
 */
package com.pellerix.voice.design.ui.activity.me

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.R
import com.pellerix.voice.binding2.FeedbackActivityBinding
import com.pellerix.voice.binding2.LayoutFeedbackNavBarBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.design.ui.frag.me.FeedbackFragment
import com.pellerix.voice.design.ui.frag.me.MyFeedbackFragment
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.model.me.MyFeedback
import app.IntSelector
import inject.annotation.creator.Creator
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import vector.design.ui.activity.SimpleActivityEx
import vector.ext.ElseBlock
import vector.pager.adapter.PagerConfig
import vector.pager.adapter.PagerFragmentAdapter
import vector.pager.adapter.buildPagerConfig
import vector.util.BitmapHelper2

@Creator
class FeedbackActivity : SimpleActivityEx() {

    val tabTitles: List<Int> = listOf(
        R.string.feedback, R.string.my_feedback
    )

    val state = IntSelector()

    val adapter by lazy { PagerFragmentAdapter(this) }

    /**
     * Lazy, so the pager's first entry and FeedbackReplyObserver both reach the same
     * FeedbackFragment instance; a new one here would not show the loaded reply.
     */
    val myFeedbackFragment by lazy { FeedbackFragment() }

    val tabPager: PagerConfig = buildPagerConfig {
        add { myFeedbackFragment }
        // Unlike the first entry, this lambda builds a new MyFeedbackFragment each time it is
        // called.
        add { MyFeedbackFragment() }
    }

    override fun createBinding(): ViewDataBinding = FeedbackActivityBinding.inflate(layoutInflater).also {
        it.activity = this
    }

    override fun attach() {
        ActivityBus.bus.of(this).run {
            // Two separate subscriptions on the same bus; each observer filters by its own key.
            LiveBusObserver.observer(owner, channel, FeedbackSuccessObserver(
                this, "feedback_success", this@FeedbackActivity
            ))
        }
        ActivityBus.bus.of(this).run {
            LiveBusObserver.observer(owner, channel, FeedbackReplyObserver(
                this, "feedback_append_reply", this@FeedbackActivity
            ))
        }
    }

    private class FeedbackSuccessObserver(
        private val subscription: BusSubscription,
        val key: String,
        val activity: FeedbackActivity
    ) : Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            // Messages after the owner is destroyed, or with another key, are dropped.
            if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED &&
                message.key == key) {
                val data = message.data
                // Any Boolean, true or false, moves state to 1; other payload types are ignored.
                if (data is Boolean) {
                    activity.state.value = 1
                }
                // no else-branch is attached
                ElseBlock()
            }
        }
    }

    private class FeedbackReplyObserver(
        private val subscription: BusSubscription,
        val key: String,
        val activity: FeedbackActivity
    ) : Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED &&
                message.key == key) {
                val data = message.data
                if (data is MyFeedback) {
                    activity.apply {
                        // State is switched to 0 first, then the reply is loaded into the fragment
                        // held for that tab.
                        state.setValue(0)
                        myFeedbackFragment.loadFeedback(data)
                    }
                }
                // no else-branch is attached
                ElseBlock()
            }
        }
    }

    override fun resetState() {
        navBar.addBackBlackIcon(this)
        navBar.background = BitmapHelper2.instance.getDrawable(
            this, R.drawable.shape_common_nav_bar_bg
        )
        navBar.mid.add(
            LayoutFeedbackNavBarBinding.inflate(
                layoutInflater
            ).apply {
                // Binds this activity into the inflated nav bar layout before its root is added to
                // the middle slot.
                activity = this@FeedbackActivity
            }.root
        )
    }
}
