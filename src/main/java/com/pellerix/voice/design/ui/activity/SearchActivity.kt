/*
 * Hosts the search screen: a search bar inflated into the nav bar, a history list and tabbed room
 * and user result pages, driven by SearchViewModel. Typing passes the trimmed text to the view
 * model. The search button, a history item and the focus-clear click all call notifySearchRefresh.
 * It hides results, shows history, posts the key on the activity bus and drops input focus.
 * recycle wires LiveData observers for loaded history and clearing.
 */
package com.pellerix.voice.design.ui.activity

import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.binding2.SearchActivityBinding
import com.pellerix.voice.binding2.SearchNavBarBinding
import com.pellerix.voice.design.ui.frag.search.SearchRoomFragment
import com.pellerix.voice.design.ui.frag.search.SearchUserFragment
import com.pellerix.voice.ui.search.adapter.SearchHistoryItem
import com.pellerix.voice.viewmodel.SearchViewModel
import lib.ahleen.ui.activity.BaseActivity
import vector.ext.view.bindView
import vector.ext.view.clearInputFocus
import vector.listener.CharSequenceChangeAction
import vector.listener.ViewClickAction
import vector.listener.ViewListeners
import vector.pager.adapter.PagerConfig
import vector.pager.adapter.PagerFragmentAdapter2
import vector.pager.adapter.buildPagerConfig
import vector.util.BitmapHelper2
import vector.ext.view.hideKeyboard

/**
 * 搜索Activity
 */
class SearchActivity : BaseActivity<SearchViewModel>() {

    /** 返回*/
    val backClick: ViewClickAction = ViewListeners.clickListener { finish() }

    private val et: EditText by bindView(R.id.nav_bar_search_et)

    /** 输入监听*/
    val textWatcher: CharSequenceChangeAction = ViewListeners.EditorFactory.textWatcher { s, _, _, _ ->
        viewModel.onSearchKeyChanged(s.toString().trim())
    }

    /** 点击搜索*/
    val searchClick: ViewClickAction = ViewListeners.clickListener {
        // This posts a search for the current key.
        notifySearchRefresh()
    }

    /** 取消获取焦点*/
    val focusClearClick: ViewClickAction = ViewListeners.clickListener {
        // The keyboard is hidden from the clicked view before the refresh, which then also clears
        // the EditText's focus.
        it.hideKeyboard()
        notifySearchRefresh()
    }

    /** 清空历史对话框*/
    val clearClick: ViewClickAction = ViewListeners.clickListener {
        viewModel.clearBinder
    }

    /** 绑定搜索历史数据*/
    val historyAdapter by lazy {
        SearchHistoryItem(this@SearchActivity).also {
            // The lambda's receiver is the tapped history entry, which becomes the search key
            // before the refresh posts it.
            it.onItemClick = {
                viewModel.onSearchKeyChanged(this)
                notifySearchRefresh()
            }
        }
    }

    /** 绑定搜索结果*/
    val resultAdapter by lazy { PagerFragmentAdapter2(this@SearchActivity) }

    override fun recycle() {
        viewModel.historyBinder
        observeViewModel()
    }

    override fun resetState() {
        navBar.setBackground(BitmapHelper2.getDrawable(this, R.drawable.shape_common_nav_bar_bg))

        // The bar gets a lifecycle owner so its LiveData-bound views update, and is then placed in
        // the nav bar's middle slot.
        SearchNavBarBinding.inflate(layoutInflater).also {
            it.activity = this@SearchActivity
            it.viewModel = viewModel
            it.lifecycleOwner = this@SearchActivity
            navBar.mid.addView(it.root)
        }
    }

    private fun observeViewModel() {
        viewModel.historyState.observe(this) {
            // Only a non-null histor list is handed back to the view model.
            it.histor?.apply {
                viewModel.onHistoryLoaded(this)
            }
        }

        viewModel.clearState.observe(this) {
            // After a clear, results are hidden; the emitted value is ignored.
            viewModel.resultVisible.setValue(false)
        }
    }

    private fun notifySearchRefresh() {
        viewModel.resultVisible.setValue(false)
        viewModel.historyVisible.setValue(true)
        // Listeners on search_refresh receive the key as read from the view model at the moment of
        // posting.
        ActivityBus.post("search_refresh", viewModel.searchKey)
        et.clearInputFocus()
    }

    override fun createBinding(): ViewDataBinding {
        return SearchActivityBinding.inflate(layoutInflater).also {
            it.activity = this@SearchActivity
            it.viewModel = viewModel
        }
    }

    /**
     * 搜索Tabs
     */
    val tabTitles = listOf(
        R.string.search_tab_room, R.string.search_tab_user
    )

    /**
     * Page order matches tabTitles: room first, then user.
     */
    val tabPagerAdapter: PagerConfig = buildPagerConfig {
        add { SearchRoomFragment() }
        add { SearchUserFragment() }
    }
}
