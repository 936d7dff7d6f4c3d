/*
 * Runs the home screen: a two-tab pager, a top bar with a search button, and a check-in dialog
 * driven by CheckInViewModel. On start it requests task data only when a user token exists, then
 * watches the view model and subscribes to three bus events: login success, log-out and check-in
 * success. Each taskInfo value updates check-in visibility and may open the dialog. Tapping
 * check-in calls loadCheckIn, and a later checkInSuccess value shows the result in the same
 * dialog. The loginFlag field is changed by the refresh click and by login success, and it is sent
 * as the "type" analytics parameter.
 */
package com.pellerix.voice.design.ui.frag

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.IntSelector
import app.analytics.AnalyticsEvent
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.binding2.FragHomeBinding
import com.pellerix.voice.binding2.LayoutHomeFragNavBarBinding
import com.pellerix.voice.design.ui.activity.SearchActivity
import com.pellerix.voice.design.ui.dialog.CheckInDialog
import com.pellerix.voice.design.ui.frag.home.HomeAllFragment
import com.pellerix.voice.design.ui.frag.home.HomeRelatedFragment
import com.pellerix.voice.design.viewModel.home.CheckInViewModel
import com.pellerix.voice.floatroom.AppInitializer
import com.pellerix.voice.floatroom.LocaleHelper
import lib.ahleen.fragment.BaseFragment
import lib.pellerix.spans.withLoadingAndToastFragment
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import vector.ext.ElseBlock
import vector.listener.ViewListeners
import vector.pager.adapter.PagerFragmentAdapter2
import vector.pager.adapter.buildPagerConfig
import vector.util.BitmapHelper2

class HomeFragment: BaseFragment<CheckInViewModel>() {

    /**
     * Titles are listed in the same order as the fragment factories in tabHost: index 0 is the all
     * tab and index 1 is the related tab.
     */
    val tabTitles = listOf(R.string.home_tab_all, R.string.home_tab_related)

    val tabAdapter by lazy { PagerFragmentAdapter2(this) }

    var pageState = IntSelector()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Tab 页面列表，每个 Tab 对应一个 Fragment 工厂
     */
    val tabHost = buildPagerConfig {
        add {
            HomeAllFragment()
        }
        add {
            HomeRelatedFragment()
        }
    }

    /**
     * Lazy, so the dialog is built on first use; requireContext() throws if the fragment is not
     * attached by then.
     */
    private val checkInDialog by lazy {
        CheckInDialog(requireContext()).apply {
            clickCheckIn = {
                viewModel.loadCheckIn().withLoadingAndToastFragment(this@HomeFragment)
                val checkInDays = (viewModel.taskInfo.value?.checkInInfo?.checkedInDays ?: 0) + 1
                AnalyticsEvent("sign_in").putParams(mapOf("position" to checkInDays.toString(),"type" to loginFlag))
            }
        }
    }

    /**
     * 设置视图点击监听器，处理 UI 交互事件
     */
    val clickHandler = ViewListeners.onClick {
        // Clears the cached task info before loading again; the flag then tags later sign-in
        // events with "0" until a login success sets it back to "1".
        viewModel.taskInfo.value = null
        viewModel.loadTask().withLoadingAndToastFragment(this)
        loginFlag = "0"
    }
    private var loginFlag = "1"

    override fun createBinding(): ViewDataBinding  = FragHomeBinding.inflate(layoutInflater).apply {
        fragment = this@HomeFragment
        presenter = this@HomeFragment.viewModel
    }

    override fun initData() {
        viewModel.loading.value = LocaleHelper.isRtl()
        // 首次加载任务数据
        loadTasksIfLoggedIn()
        // 观察 ViewModel 状态变化，自动更新 UI
        observeViewModel()
        // 注册登录、退出登录和签到相关的总线事件处理器
        registerBusObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first start.
        AppInitializer.refreshSessionIfStale()
    }

    override fun resetState() {
        // Inflates the nav layout and adds its root to the middle slot; the search icon goes in
        // the end slot and opens SearchActivity.
        LayoutHomeFragNavBarBinding.inflate(layoutInflater).apply {
            fragment = this@HomeFragment
            navBar.mid.addView(this.root)
        }
        navBar.end.addItem {
            setIcon(R.drawable.home_ic_search)
            onClick {
                startActivityByClass(SearchActivity::class)
            }
        }
        navBar.setBackgroundColor(BitmapHelper2.getColor(R.color.color_ffdd0f))
    }

    /**
     * 检查用户是否已登录，如果已登录则加载任务数据
     */
    private fun loadTasksIfLoggedIn() {
        // An empty token means no user is logged in, so no task request is made and taskInfo keeps
        // its current value.
        if (UserPreferences.userToken.isNotEmpty()) {
            viewModel.loadTask()
        }
    }

    /**
     * 注册登录成功、退出登录和签到成功的总线事件观察器，确保生命周期安全
     */
    private fun registerBusObservers() {
        // Each event gets its own subscription and observer, and every observer filters messages
        // by its key.
        ActivityBus.subscribe(this).apply {
            LiveBusObserver.observe(
                owner,
                liveData,
                LoginSuccessObserver(this, "login_success", this@HomeFragment)
            )
        }
        ActivityBus.subscribe(this).apply {
            LiveBusObserver.observe(
                owner,
                liveData,
                LogOutObserver(this, "log_out", this@HomeFragment)
            )
        }
        ActivityBus.subscribe(this).apply {
            LiveBusObserver.observe(
                owner,
                liveData,
                CheckInSuccessObserver(this, "check_in_success", this@HomeFragment)
            )
        }
    }

    /**
     * 登录成功 Observer：重置登录标记并重新加载任务数据
     */
    private class LoginSuccessObserver(
        private val subscription: BusSubscription,
        private val eventKey: String,
        private val home: HomeFragment,
    ) : Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            subscription.owner.lifecycle.apply {
                // Ignores messages once the owner is destroyed and messages for other keys; only a
                // Boolean payload acts, whether true or false.
                if (currentState == Lifecycle.State.DESTROYED || message.key != eventKey) {
                    return
                }
                if (message.value is Boolean) {
                    home.apply {
                        // Resets the analytics flag before loading, so sign-in events after a
                        // login report type "1".
                        loginFlag = "1"
                        loadTasksIfLoggedIn()
                    }
                }
                ElseBlock()
            }
        }
    }

    /**
     * 退出登录 Observer：重置 Tab 选中状态并清空签到信息
     */
    private class LogOutObserver(
        private val subscription: BusSubscription,
        private val eventKey: String,
        private val home: HomeFragment,
    ) : Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            subscription.owner.lifecycle.apply {
                if (currentState == Lifecycle.State.DESTROYED || message.key != eventKey) {
                    return
                }

                if (message.value is Boolean) {
                    home.apply {
                        // Sets the page selector back to index 0 and drops the check-in state left
                        // over from the previous user.
                        pageState.setValue(DEFAULT_INDEX)
                        viewModel.checkInVisibility.value = View.GONE
                        viewModel.taskInfo.value = null
                    }
                }
                ElseBlock()
            }
        }
    }

    /**
     * 签到成功 Observer：隐藏签到入口并清空任务信息
     */
    private class CheckInSuccessObserver(
        private val subscription: BusSubscription,
        private val eventKey: String,
        private val home: HomeFragment,
    ) : Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            subscription.owner.lifecycle.apply {
                if (currentState == Lifecycle.State.DESTROYED || message.key != eventKey) {
                    return
                }

                if (message.value is Boolean) {
                    home.apply {
                        // Hides the check-in entry and clears taskInfo, so stale check-in data is
                        // not shown again.
                        viewModel.checkInVisibility.value = View.GONE
                        viewModel.taskInfo.value = null
                    }
                }
                ElseBlock()
            }
        }
    }

    /**
     * 观察 CheckInViewModel 状态变化，根据数据更新 UI 状态
     */
    private fun observeViewModel() {
        viewModel.checkInSuccess.observeValue(this) { success ->
            // 签到成功后隐藏签到入口
            viewModel.checkInVisibility.value = View.GONE
            // The entry is hidden before the result is shown, so the dialog reports the outcome
            // even though the entry is already gone.
            checkInDialog.showCheckInSuccess(success)
        }

        viewModel.taskInfo.observeValue(this) {
            // Visibility is updated on every value. The dialog opens only when show is true and
            // isCheckedInToday is not 1, so a null or 0 value still opens it.
            viewModel.updateCheckInVisibility(it)
            // 有签到任务且今日未签到则展示签到弹窗
            if (it.checkInInfo?.show == true && it.checkInInfo?.isCheckedInToday != 1) {
                it.checkInInfo?.let { info ->
                    checkInDialog.showCheckInInfo(info)
                    checkInDialog.show()
                }
            }
        }
    }
}
