package com.pellerix.voice.design.ui.activity

import android.content.Intent
import android.net.Uri
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.MainActivityBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.callback.CallbackFactory
import com.pellerix.voice.callback.StringPairCallback
import com.pellerix.voice.db.Db
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivity
import com.pellerix.voice.design.ui.dialog.update.UpdateAppDialog
import com.pellerix.voice.design.ui.frag.HomeFragment
import com.pellerix.voice.design.ui.frag.MeFragment
import com.pellerix.voice.design.ui.frag.MessageFragment
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.floatroom.LocaleHelper
import com.pellerix.voice.floatroom.RoomJoiner
import com.pellerix.voice.floatroom.UriRouter
import com.pellerix.voice.model.PreloadInfo
import com.pellerix.voice.model.RouterInfo
import com.pellerix.voice.room.gift.RoomActions
import com.pellerix.voice.service.AssistProcessServiceCreator
import com.pellerix.voice.viewmodel.MainViewModel
import com.lib.im.IMMessageManager
import com.lib.im.ImManager
import com.lib.im.RongCloudManager
import com.lib.im.core.ImSession
import com.lib.im.model.SystemCustomAnchorOnlineMessageContent
import com.lib.im.model.SystemCustomSilentMessageContent
import app.emoji.AppLogger
import app.update2.UpdateManager
import eth.binder.Binder2
import f.m.feature.loader.ServiceLocator
import inject.annotation.creator.Creator
import inject.annotation.creator.Extra
import lib.ahleen.ui.activity.BaseActivity
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import lib.basic.download.DownloadQueue
import vector.AppGlobals
import vector.ext.launchActivity
import vector.listener.ViewListeners
import vector.pager.adapter.PagerConfig
import vector.pager.adapter.createPagerConfigWithCount

@Creator
class MainActivity : BaseActivity<MainViewModel>() {

    @Extra(true)
    var routerInfo: RouterInfo? = null

    @Extra(true)
    var routerUriStr:String? = null

    @Extra(true)
    var tabIndex = TAB_HOME

    private val preloadData: Binder2<List<PreloadInfo>>
        get() = viewModel.preloadLiveData

    private val firstFragment: HomeFragment by lazy { HomeFragment() }
    private val secondFragment: MeFragment by lazy { MeFragment() }
    private val thirdFragment: MessageFragment by lazy { MessageFragment() }



    val tabAdapter: PagerConfig by lazy { createPagerConfigWithCount(
            TAB_COUNT,
            requiredCurrentItem = tabIndex
    ) { position ->
        when(position) {
            TAB_HOME -> firstFragment
            TAB_SECOND -> thirdFragment
            else -> secondFragment
        }
    } }

    // 是否已自动跳转过登录页，确保只自动跳一次
    var loginRedirected = false




    val homeTab = ViewListeners.clickListener {
        // 点击当前已选中的tab不做处理
        if (viewModel.notificationIcon.value == TAB_HOME) {
            return@clickListener
        }
        viewModel.notificationIcon.value = TAB_HOME
        viewModel.showOpenPushPrompt()
    }

    val secondTab = ViewListeners.clickListener {
        // 点击当前已选中的tab不做处理
        if (viewModel.notificationIcon.value == TAB_SECOND) {
            return@clickListener
        }

        if (UserPreferences.getUserToken().isEmpty() || isRongTokenMissing()) {
            viewModel.notificationIcon.value = TAB_HOME
            viewModel.showOpenPushPrompt()

            // 跳到登录块
            launchActivity(LoginHomeActivity::class)
            return@clickListener
        }

        viewModel.notificationIcon.value = TAB_SECOND
        viewModel.showSystemPrompt()
    }

    val thirdTab = ViewListeners.clickListener {
        // 点击当前已选中的tab不做处理
        if (viewModel.notificationIcon.value != TAB_THIRD) {
            // 跳到登录块
            if ((UserPreferences.getUserToken().isEmpty() || isRongTokenMissing()) && !loginRedirected) {
                loginRedirected = true
                launchActivity(LoginHomeActivity::class)
            }

            viewModel.notificationIcon.value = TAB_THIRD
            viewModel.showAnchorPrompt()
        }
        preloadData
    }

    // 推送进入房间的回调
    val pushRoomCallback: StringPairCallback = CallbackFactory.StringPairCallbackFactory.create { roomId: String, uid: String ->
        RoomJoiner.enterRoom(this, roomId, SOURCE_PUSH)
        viewModel.trackOpenPush(roomId, uid, false)
    }

    override fun createBinding(): ViewDataBinding {
        LocaleHelper.applyLocale(AppGlobals.appContext)
        val binding: MainActivityBinding = MainActivityBinding.inflate(layoutInflater)
        binding.activity = this
        binding.viewModel = viewModel
        return binding
    }

    override fun recycle() {
        handleLaunchParams()
        try {
            AssistProcessServiceCreator.create().start(this)
        }catch (e: Throwable) {
            AppLogger.logInfoTagged(TAG, "startService error: ${e.message}")
        }

        checkAppUpdate()
        viewModel.initTabTitles()
        selectTab(tabIndex)
        registerBusObservers()
        observeViewModel()
        preloadData
        // 登录状态下融云token缺失时获取融云token
        if (UserPreferences.getUser() != null && isRongTokenMissing()) {
            viewModel.rongCloudTokenLiveData
        }


        for (info in IMMessageManager.getAnchorOnlineMessages()){
            viewModel.onAnchorOnline(info)
        }
        IMMessageManager.getAnchorOnlineMessages().clear()
    }

    override fun onDestroy() {
        Db.close()
        ImSession.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.notificationIcon.value = tabIndex
        if (tabIndex == TAB_SECOND) {
            thirdFragment.resetTabIndex()
        }
        selectTab(tabIndex)
        handleLaunchParams()
    }

    private fun registerBusObservers() {
        ImSession.events().bind(this)
                .observe<Int>("total_un_read_num") {
                    AppLogger.logDebugTagged(TAG, "total un read num $it")
                    viewModel.currentTab = it
                    viewModel.pushPrompt.value = it > 0
                }
        ImSession.events().bind(this)
                .observe<Int>("reduce_un_read_num") {
                    AppLogger.logDebugTagged(TAG, "reduce un read num ${it}")
                    if (viewModel.currentTab < it) {
                        viewModel.currentTab = 0
                        viewModel.pushPrompt.value = false
                    } else {
                        viewModel.currentTab -= it
                        viewModel.pushPrompt.value = viewModel.currentTab > 0
                    }
                }
        ImSession.events().bind(this)
                .observe<Int>("add_un_read_num") {
                    AppLogger.logDebugTagged(TAG, "add un read num ${it}")
                    viewModel.currentTab += it
                    viewModel.pushPrompt.value = viewModel.currentTab > 0
                }
        ImSession.events().bind(this)
                .observe<Boolean>("online_type") {
                    FloatRoomManager.toggleFloat(false, true)
                    ImManager.logout()
                    ServiceLocator.load(RoomActions::class.java).exitRoom(FloatRoomManager.getRoomNumId())
                    UserPreferences.clear()
                    val intent = Intent(AppGlobals.appContext, LoginHomeActivity::class.java).apply {
                        putExtra("type", if (it) 2 else 3)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                    finish()
                }
        ImSession.events().bind(this)
                .observeSignal("rong_token_incorrect") {
                    // 注销
                    UserPreferences.clear()
                    val intent = Intent(AppGlobals.appContext, LoginHomeActivity::class.java).apply {
                        putExtra("type", 4)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                    finish()
                }


        ImSession.events().bind(this)
                .observe<SystemCustomSilentMessageContent>("receive_system_silent_message") {
                    AppLogger.logDebugTagged(TAG, "receive_system_silent_message  act = ${it.act}")
                    when(it.act) {
                        "uploadLog" -> viewModel.logRongCloudId()
                    }
                }


        ImSession.events().bind(this)
            .observe<SystemCustomAnchorOnlineMessageContent>("receive_system_anchor_online_message") {
                    AppLogger.logDebugTagged(TAG, "receive_system_anchor_online_message  roomId = ${it.roomId}")
                    viewModel.onAnchorOnline(it)
                }


        ActivityBus.AppBus.subscribe(this).run {
            LiveBusObserver.observe(owner, liveData, LogOutObserver(this, "log_out", this@MainActivity))
        }
        ActivityBus.AppBus.subscribe(this).run {
            LiveBusObserver.observe(owner, liveData, TokenExpiredObserver(this, "token_expired", this@MainActivity))
        }
    }

    // 通知注销
    class LogOutObserver(private val subscription: BusSubscription, private val key: String, private val activity: MainActivity)
        : Observer<BusMessage> {
        override fun onChanged(event: BusMessage) {
            if (subscription.owner.lifecycle.currentState.compareTo(Lifecycle.State.DESTROYED) != 0) {
                if (event!!.key == key) {
                    event.value?.let {
                        if (it is Boolean) {
                            activity.viewModel.notificationIcon.value = TAB_HOME
                            activity.viewModel.showOpenPushPrompt()
                            activity.viewModel.pushPrompt.value = false
                        }
                    }
                }
            }
        }
    }

    // 通知token过期/不正常
    class TokenExpiredObserver(private val subscription: BusSubscription, private val key: String, private val activity: MainActivity)
        : Observer<BusMessage> {
        override fun onChanged(event: BusMessage) {
            if (subscription.owner.lifecycle.currentState.compareTo(Lifecycle.State.DESTROYED) != 0) {
                if (event!!.key == key) {
                    event.value?.let {
                        if (it is Boolean) {
                            // 注销
                            UserPreferences.clear()
                            val intent = Intent(AppGlobals.appContext, LoginHomeActivity::class.java).apply {
                                putExtra("type", 4)
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    }
                }
            }
        }
    }


    private fun observeViewModel() {
        viewModel.rongCloudToken.subscribe(this) {
            it.token?.let {
                RongCloudManager.connect(it)
                UserPreferences.getUser()?.run {
                    ryToken = it
                    UserPreferences.saveUser(this)
                }
            }
        }

        viewModel.preloadInfo.subscribe(this) {
            val urls = mutableListOf<String>()
            for (info in it) {
                urls.add(info.url)
            }

            DownloadQueue.addUrls(urls)
            DownloadQueue.processQueueIfNeeded()
        }

        viewModel.notificationIcon.subscribe(this) {
            selectTab(it)
        }
    }

    private fun selectTab(tabIndex: Int) {
        when(tabIndex) {
            TAB_HOME -> viewModel.showOpenPushPrompt()
            TAB_SECOND -> viewModel.showSystemPrompt()
            else -> viewModel.showAnchorPrompt()
        }
    }

    @Extra(true)
    var roomId = ""

    @Extra(true)
    var pageFrom = ""

    @Extra(true)
    var pageFromUid  = ""

    private fun handleLaunchParams() {
        if (roomId.isNotEmpty()) {
            RoomJoiner.enterRoom(this, roomId, pageFrom)

            viewModel.trackOpenPush(roomId, pageFromUid, true)

            roomId = ""
        }
        routerInfo?.let {
            UriRouter.navigate(this, it)
            routerInfo = null
        }

        routerUriStr?.let {
            val data =Uri.parse(it)
            val info = UriRouter.parseJumpUri(data)
            UriRouter.navigate(this,info)
            routerUriStr = null
        }
    }

    private fun checkAppUpdate() {
        UpdateManager.builder()
                .setDebug(false)
                .setDialog(UpdateAppDialog(this))
                .build()
                .install()

        UpdateManager.showDialog(this@MainActivity)
    }


    private fun isRongTokenMissing() : Boolean {
        return UserPreferences.getUser()?.ryToken == null || UserPreferences.getUser()?.ryToken?.isEmpty() == true
    }

    companion object {
        const val TAB_HOME = 0
        const val TAB_SECOND = 1
        const val TAB_THIRD = 2
        const val TAB_COUNT = 3
        const val KEY_TAB_INDEX = "tabIndex"

        const val KEY_ROOM_ID = "roomId"
        const val KEY_PAGE_FROM = "pageFrom"
        const val KEY_PAGE_FROM_UID = "pageFromUid"
        const val SOURCE_PUSH = "Push"

        private const val TAG = "MainActivity"
    }

}
