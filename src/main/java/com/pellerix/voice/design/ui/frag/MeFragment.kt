/*
 * Drives the profile tab. The layout binds to this fragment's click-action fields and to
 * ProfileViewModel2, and each action opens another screen, most of them behind a login check that
 * only tests whether the stored user token is non-empty. User data loads in initData and again on
 * every resume while logged in, and ActivityBus events for login, logout and profile changes
 * refresh or reset the view model. Check-in runs through the view model: task info opens the
 * lazily built CheckInDialog, its button sends the check-in and logs an analytics event, and the
 * check-in result updates the dialog and broadcasts a bus event.
 */
package com.pellerix.voice.design.ui.frag

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.constants.ApiUrlResolver
import com.pellerix.voice.constants.PageType
import com.pellerix.voice.binding2.FragMeBinding
import com.pellerix.voice.design.ui.activity.CommonWebViewActivityCreator
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivityCreator
import com.pellerix.voice.design.ui.activity.me.FeedbackActivityCreator
import com.pellerix.voice.design.ui.activity.me.FollowersActivityCreator
import com.pellerix.voice.design.ui.activity.me.FollowingActivityCreator
import com.pellerix.voice.design.ui.activity.me.HomepageActivityCreator
import com.pellerix.voice.design.ui.activity.me.LanguageActivityCreator
import com.pellerix.voice.design.ui.activity.me.ProfileEditActivityCreator
import com.pellerix.voice.design.ui.activity.me.SettingActivityCreator
import com.pellerix.voice.design.ui.activity.me.VisitorActivityCreator
import com.pellerix.voice.design.ui.activity.me.WalletActivityCreator
import com.pellerix.voice.design.ui.dialog.CheckInDialog
import com.pellerix.voice.design.viewModel.me.ProfileViewModel2
import lib.ahleen.fragment.BaseFragment
import lib.pellerix.spans.withLoadingAndToastFragment
import lib.pellerix.view.showObjectToastRes
import app.analytics.AnalyticsEvent
import vector.AppGlobals
import vector.listener.ViewClickAction
import vector.util.BitmapHelper2

class MeFragment : BaseFragment<ProfileViewModel2>() {

    // Runs the action when logged in, otherwise opens the login page
    val loginGate: (() -> Unit) -> Unit = { action ->
        if (UserPreferences.getUserToken().isNotEmpty()) {
            action.invoke()
        } else {
            // The gated action is dropped here, not stored, so it does not run after the user logs
            // in.
            LoginHomeActivityCreator.create(0).start(requireContext())
        }
    }

    /**
     * Built on first access, so requireContext() is only called once an observer or click needs
     * the dialog; the same instance is reused for every later show.
     */
    private val checkInDialog by lazy {
        CheckInDialog(requireContext()).apply {
            // Sends the check-in with loading and toast handling, then logs sign_in with the day
            // being checked in as position: checkedInDays 3 gives "4", and missing task or
            // check-in info gives "1".
            clickCheckIn = {
                viewModel.observeCheckIn().withLoadingAndToastFragment(this@MeFragment)
                //打点
                val checkInfo = viewModel.taskInfo.value?.checkInInfo
                val position = (checkInfo?.checkedInDays ?: 0) + 1
                val params = mapOf("position" to position.toString(), "type" to "0")
                AnalyticsEvent("sign_in").putParams(params)
            }
        }
    }

    //个人主页
    val homepageItem = ViewClickAction {
        // The three homepage actions do the same thing; with() makes the stored user the receiver,
        // so a null user passes a null userId to the creator.
        loginGate.invoke {
            with(UserPreferences.getUser()) {
                HomepageActivityCreator.create(this?.userId).start(requireContext())
            }
        }
    }

    //个人主页
    val homepageCardItem = ViewClickAction {
        loginGate.invoke {
            with(UserPreferences.getUser()) {
                HomepageActivityCreator.create(this?.userId).start(requireContext())
            }
        }
    }

    //主页
    val profileHomeItem = ViewClickAction {
        loginGate.invoke {
            with(UserPreferences.getUser()) {
                HomepageActivityCreator.create(this?.userId).start(requireContext())
            }
        }
    }

    //编辑资料
    val profileEditItem = ViewClickAction {
        loginGate.invoke {
            ProfileEditActivityCreator.create().start(requireContext())
        }
    }

    //访客
    val visitorItem = ViewClickAction {
        loginGate.invoke {
            with(UserPreferences.getUser()) {
                // The visitor, following and followers pages are started from the application
                // context, not the fragment's.
                VisitorActivityCreator.create(this?.userId).start(AppGlobals.getAppContext())
            }
        }
    }

    //关注
    val followingItem = ViewClickAction {
        loginGate.invoke {
            with(UserPreferences.getUser()) {
                FollowingActivityCreator.create(this?.userId).start(AppGlobals.getAppContext())
            }
        }
    }

    //粉丝
    val followersItem = ViewClickAction {
        loginGate.invoke {
            with(UserPreferences.getUser()) {
                FollowersActivityCreator.create(this?.userId).start(AppGlobals.getAppContext())
            }
        }
    }

    //钱包
    val walletItem = ViewClickAction {
        loginGate.invoke {
            // The wallet click is tracked only after the page start is issued, and only for
            // logged-in users.
            WalletActivityCreator.create("wallet").start(requireContext())
            viewModel.trackWalletClick()
        }
    }

    val logoutItem = ViewClickAction {
        loginGate.invoke {
            // Reloads task info with loading and toast handling; the taskInfo observer in initData
            // then chooses between the check-in dialog and a toast.
            viewModel.observeTaskInfo().withLoadingAndToastFragment(this@MeFragment)
        }
    }

    //贵族
    val aristocracyItem = ViewClickAction {
        loginGate.invoke {
            CommonWebViewActivityCreator.create(ApiUrlResolver.getUrl(PageType.Aristocracy)).start(requireContext())
        }
    }

    //切换语言
    val languageItem = ViewClickAction {
        //打开切换语言页面
        LanguageActivityCreator.create().start(requireContext())
    }

    //意见反馈
    val feedbackItem = ViewClickAction {
        loginGate.invoke {
            FeedbackActivityCreator.create().start(requireContext())
        }
    }

    //设置
    val settingItem = ViewClickAction {
        // The language, settings, anchor and salary actions skip the login gate.
        SettingActivityCreator.create().start(requireContext())
    }

    //主播
    val anchorItem = ViewClickAction {
        // Web pages get their URL from ApiUrlResolver by page type.
        CommonWebViewActivityCreator.create(ApiUrlResolver.getUrl(PageType.Anchor)).start(requireContext())
    }

    //我的薪水
    val salaryItem = ViewClickAction {
        CommonWebViewActivityCreator.create(ApiUrlResolver.getUrl(PageType.MySalary)).start(requireContext())
    }

    override fun initData() {
        // Only the exact value "en" picks the English label; any other stored language shows the
        // Arabic label.
        viewModel.extraText.value = if (AppPreferences.getLanguage() == "en") BitmapHelper2.getStringRes(R.string.english) else {
            BitmapHelper2.getStringRes(R.string.arab)
        }

        // User data is only fetched with a non-empty token; logged-out users keep the view model's
        // existing values.
        if (UserPreferences.getUserToken().isNotEmpty()) {
            //获取用户信息
            viewModel.observeUser()
            viewModel.refreshUser()
        }

        // Every check-in result updates the dialog and broadcasts check_in_success with true for
        // other subscribers.
        viewModel.checkInResult.observe(this) {
            checkInDialog.showCheckInSuccess(it)
            ActivityBus.post("check_in_success", true)
        }
        viewModel.taskInfo.observe(this) {
            // Null check-in info is ignored; when show is false, the checked_in_close toast is
            // shown instead of the dialog.
            it.checkInInfo?.let { checkInfo ->
                if (checkInfo.show) {
                    checkInDialog.showCheckInInfo(checkInfo)
                    checkInDialog.show()
                } else {
                    this@MeFragment.showObjectToastRes(R.string.checked_in_close)
                }
            }
        }

        registerBusObservers()
    }

    /**
     * Each subscription is tied to this fragment and ignores any payload that is not a Boolean,
     * whatever its value.
     */
    private fun registerBusObservers() {
        //登录成功刷新用户信息
        ActivityBus.subscribe(this).observe("login_success") {
            if (it is Boolean) {
                //数据更新
                this.viewModel.refreshUser()
                // refreshUser runs on every login event, but observeUser waits until the token is
                // stored.
                if (UserPreferences.getUserToken().isNotEmpty()) {
                    this.viewModel.observeUser()
                }
            }
        }

        //退出登录
        ActivityBus.subscribe(this).observe("log_out") {
            // Logout clears the view model's fields instead of reloading them.
            if (it is Boolean) {
                //数据更新
                this.viewModel.resetFields()
            }
        }

        //编辑讯息成功，刷新数据
        ActivityBus.subscribe(this).observe("profile_edit_success") {
            if (it is Boolean) {
                //数据更新
                this.viewModel.observeUser()
            }
        }

        //资料更新，刷新数据
        ActivityBus.subscribe(this).observe("profile_update") {
            if (it is Boolean) {
                //数据更新
                this.viewModel.observeUser()
            }
        }
    }

    /**
     * The layout reads the click-action fields through the fragment variable and the user data
     * through the presenter, so both are set before the binding is returned.
     */
    override fun createBinding(): ViewDataBinding = FragMeBinding.inflate(layoutInflater).also { binding ->
        binding.setFragment(this)
        binding.setPresenter(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the user on every resume while logged in and records the visit with
        // trackMeClick.
        if (UserPreferences.getUserToken().isNotEmpty()) {
            //获取用户信息
            viewModel.observeUser()
            viewModel.trackMeClick()
        }
    }
}
