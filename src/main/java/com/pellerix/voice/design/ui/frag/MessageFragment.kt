/*
 * Hosts the message screen as two pager tabs, conversations at index 0 and friends at index 1,
 * with a custom navigation bar and an add-friend button in the title bar. The data-binding layout
 * receives this fragment as its presenter, so it can read the public fields: tab titles, the
 * selected tab index, a boolean state and the pager config. Fragment state saved under the support
 * key is dropped before the base onCreate, so the pager's factories build the tab fragments.
 */
package com.pellerix.voice.design.ui.frag

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.IntSelector
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.binding2.FragMessageBinding
import com.pellerix.voice.binding2.MessageFragNavBarBinding
import com.pellerix.voice.design.ui.activity.message.SearchFriendActivity
import com.pellerix.voice.design.ui.frag.conversation.ConversationFragment2
import com.pellerix.voice.design.ui.frag.conversation.FriendsFrag
import com.pellerix.voice.floatroom.LocaleHelper
import vector.lib.arch.ui.BaseBindingFragment
import vector.lib.arch.widget.pager.MessageViewModel
import vector.pager.adapter.buildPagerConfig
import vector.util.colorOf

/**
 * 类说明：message fragment
 */
class MessageFragment : BaseBindingFragment() {

    val viewModel by lazy { MessageViewModel(this) }

    /**
     * Titles are in the same order as the tab factories and as TAB_MESSAGE and TAB_FRIEND, so
     * index 0 is messages and index 1 is friends.
     */
    val tabTitles = listOf(
        R.string.message_tab_message,
        R.string.message_tab_friend
    )

    val loadingState = ObservableBoolean(false)

    /**当前选中的tab下标*/
    val tabIndex = IntSelector()

    /**
     * Zero is TAB_MESSAGE, so this selects the conversation tab.
     */
    fun resetTabIndex() {
        tabIndex.value = 0
    }

    override fun initData() {
        // Despite its name, this field holds whether the locale is right-to-left.
        loadingState.value = LocaleHelper.isRtl()
    }

    override fun createBinding(): ViewDataBinding {
        return FragMessageBinding.inflate(layoutInflater).apply {
            presenter = this@MessageFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Clears the state saved under this key before super.onCreate reads it, so the old child
        // fragments are not restored from it.
        savedInstanceState?.putParcelable("android:support:fragments", null)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        titleBar.setBackgroundColor(colorOf(R.color.color_ffdd0f))
        val navBar = MessageFragNavBarBinding.inflate(layoutInflater)
        // The nav bar layout binds to this fragment directly.
        navBar.fragment = this
        titleBar.start.addView(navBar.root)
        titleBar.end.addItem {
            icon(R.drawable.message_ic_add_friend)
            onClick { this@MessageFragment.launch(SearchFriendActivity::class) }
        }
    }

    val pageLoader = buildPagerConfig(block = MessageTabsConfigurer)

    private object MessageTabsConfigurer : (MutableList<(Int) -> Fragment>) -> Unit {
        override fun invoke(tabs: MutableList<(Int) -> Fragment>) {
            // Insertion order sets the tab position.
            tabs.add(MessageTabMessageFactory)
            tabs.add(MessageTabFriendFactory)
        }

        private object MessageTabMessageFactory : (Int) -> Fragment {
            /**
             * The page index is ignored; each call returns a new fragment.
             */
            override fun invoke(i: Int): Fragment {
                return ConversationFragment2()
            }
        }

        private object MessageTabFriendFactory : (Int) -> Fragment {
            override fun invoke(i: Int): Fragment {
                return FriendsFrag()
            }
        }
    }

    companion object {
        /**消息*/
        const val TAB_MESSAGE = 0
        /**好友*/
        const val TAB_FRIEND = 1
    }

}
