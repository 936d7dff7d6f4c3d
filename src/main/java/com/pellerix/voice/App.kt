/*
 * Sets up the application process. It supplies shared defaults for refresh, list and
 * navigation-bar layouts, and starts third-party services in a fixed order across the base class's
 * hooks. onPreInit sets up crash reporting, the preference provider and logging in every process.
 * It runs SDK setup and crash metadata only when the process name is null or lacks ":ipc".
 * onMainProcessInit wires payment, room callbacks, analytics, Twitter, the app initializer and the
 * chat client. Framework callbacks are forwarded to LifecycleDispatcher after the superclass
 * handles them, and two private objects receive the room and activity callbacks registered with
 * FloatRoomManager.
 */
package com.pellerix.voice

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.webkit.WebView
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.floatroom.AppInitializer
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.floatroom.LocaleHelper
import com.pellerix.voice.floatroom.RoomJoiner
import com.pellerix.voice.net.config.ServiceHost
import com.pellerix.voice.room.gift.RoomActions
import com.pellerix.voice.startup.initSdk
import com.lib.im.ImManager
import com.lib.im.RongCloudManager
import com.tencent.bugly.crashreport.CrashReport
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.pellerix.view.PellerixErrorView
import lib.pellerix.view.list.PellerixLoadingView
import lib.pellerix.view.list.LoadMoreFooter
import lib.pellerix.view.list.SwipeView
import modular.app.lifecycle.core.LifecycleDispatcher
import modular.app.lifecycle.core.annotation.ModularApplication
import platform.base.feature.service.api.AppInfoProvider
import f.m.feature.loader.ServiceLocator
import f.m.feature.loader.log.ProcessUtils
import app.preferences.init.PreferenceInitializer
import app.preferences.provider.MultiProcessPreferenceProvider
import app.util.AppEnv
import pay.manager.PayManager
import pay.manager.PaySdk
import pay.sdk.config.NetConfig
import app.analytics.AnalyticsManager
import app.emoji.AppLogger
import vector.AppEx
import vector.AppGlobals
import vector.refresh.LayoutConfig
import vector.refresh.RefreshConfig
import vector.refresh.SwipeConfig
import vector.util.AndroidVersion
import vector.util.PackageUtils

@ModularApplication
class App : AppEx() {

    /**
     * A custom getter builds a fresh RefreshConfig on every read instead of caching one, so each
     * caller gets its own error-view and loading-view factories.
     */
    override val appConfig: RefreshConfig
        get() = RefreshConfig.build {
            emptyText = "/Pictures/"
            enabled = true
            colorRes = R.color.app_bg
            stringRes = Color.BLACK
            // 1073741824 is 1024 × 1024 × 1024.
            cacheSize = 1073741824L
            errorViewFactory = { ctx -> PellerixErrorView(ctx) }
            viewFactory = { ctx -> PellerixLoadingView(ctx) }
        }

    /**
     * This is rebuilt on each access like appConfig; the header and footer factories create a new
     * view per context passed in.
     */
    override val listConfig: SwipeConfig
        get() = SwipeConfig.build {
            pageSize = 10
            isNoMoreData = true
            headerFactory = { ctx -> SwipeView(ctx) }
            footerFactory = { ctx -> LoadMoreFooter(ctx) }
        }

    override val navConfig: LayoutConfig
        get() = LayoutConfig.build {
            textColor = R.color.white
            textSize = 17
            drawableRes = R.drawable.selector_nav_bar
            marginStart = 30
            marginEnd = 19
            paddingEnd = 17
            width = 48
            backgroundColor = R.color.color_282828
            strokeColor = R.color.color_dbdde1
            sizeMode = LayoutConfig.SizeMode.INSIDE
        }

    // ---- Lifecycle ----

    override fun onMainProcessInit() {
        super.onMainProcessInit()
        AndroidVersion.init()
        initPayService()
        initRoomCallbacks()
        initUmeng()
        initTwitter()
        AppInitializer.initialize(this)
        initRongCloud()
    }

    override fun onPreInit() {
        initCrashReport()
        initImagePicker(this)
        initLogger()
        // The process name is read once into a local so the null check and the contains test see
        // the same value. For example, "com.pellerix.voice:ipc" skips the block, while a null name
        // still runs it.
        val processName = processName
        if (processName == null || !processName.contains(":ipc")) {
            initSdk()
            setCrashReportData()
        }
    }

    /**
     * The WebView suffix is set before anything else in onCreate, because it must happen before
     * any WebView is created in this process.
     */
    override fun onCreate() {
        super.onCreate()
        initWebViewSuffix()
        LocaleHelper.applyLocale(this)
        LifecycleDispatcher.get().onCreate()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        LifecycleDispatcher.get().attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LifecycleDispatcher.get().onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        LifecycleDispatcher.get().onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        LifecycleDispatcher.get().onTrimMemory(level)
    }

    override fun onTerminate() {
        super.onTerminate()
        LifecycleDispatcher.get().onTerminate()
    }

    // ---- Initialization ----

    private fun initLogger() {
        AppEnv.init(this, false)
        AppLogger.initialize()
    }

    private fun initCrashReport() {
        // Only the main process is allowed to upload reports; other processes still initialise the
        // crash reporter.
        val strategy = CrashReport.UserStrategy(this)
        strategy.setUploadProcess(isMainProcess)
        CrashReport.initCrashReport(this, strategy)
    }

    private fun initRoomCallbacks() {
        // Method references pass the two private objects' handlers, so room changes and activity
        // callbacks are routed to them.
        FloatRoomManager.register(this, RoomStateHandler::onRoomChanged, ActivityInitializer::initActivity)
    }

    private fun initPayService() {
        // Any exception during payment setup is printed and swallowed so startup continues. In
        // that case isDebugMode is never assigned.
        try {
            // The test and production setters receive the same hosts, so both modes point at the
            // RemoteConfig, Pay and PayLog services.
            PaySdk.init(
                this, NetConfig.NetConfigBuilder()
                    .setTestApiUrl(ServiceHost.RemoteConfig.host)
                    .setPayUrl(ServiceHost.Pay.host)
                    .setTestLogUrl(ServiceHost.PayLog.host)
                    .setLogUrl(ServiceHost.PayLog.host)
                    .setTestPayUrl(ServiceHost.Pay.host)
                    .setApiUrl(ServiceHost.RemoteConfig.host)
                    .build()
            )
            PayManager.getInstance().isDebugMode = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initImagePicker(context: Context) {
        // A multi-process preference provider is installed here, early in onPreInit, before SDK
        // setup and the crash-data coroutine that reads UserPreferences.
        PreferenceInitializer.install(context, MultiProcessPreferenceProvider())
    }

    private fun initRongCloud() {
        // Missing metadata falls back to an empty string, which is passed to init unchanged.
        val rongAppId = PackageUtils.getMetaData("rong_app_id") ?: ""
        RongCloudManager.init(this, rongAppId)

        // The stored token is read in a GlobalScope coroutine that is not tied to any lifecycle.
        // connect is called only when the token is non-empty, so a signed-out user is never
        // connected.
        GlobalScope.launch {
            val ryToken = UserPreferences.ryToken
            if (ryToken.isNotEmpty()) {
                RongCloudManager.connect(ryToken)
            }
        }
    }

    private fun initUmeng() {
        val appInfo = ServiceLocator.load(AppInfoProvider::class.java)
        // If no AppInfoProvider can be loaded, analytics is initialised with an empty channel.
        val channel = appInfo?.channel ?: ""
        val umengAppKey = PackageUtils.getMetaData("umeng_app_key") ?: ""
        AnalyticsManager.init(this, false, umengAppKey, channel)
    }

    private fun initTwitter() {
        val config = TwitterConfig.Builder(this)
            .logger(DefaultLogger(3))
            .twitterAuthConfig(TwitterAuthConfig(getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret)))
            .debug(false)
            .build()
        Twitter.initialize(config)
    }

    // Non-main processes on Android P+ need their own WebView data directory
    private fun initWebViewSuffix() {
        try {
            // setDataDirectorySuffix exists only from API 28 (P), and the main process keeps the
            // default directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !isMainProcess) {
                // The suffix is the text after the first colon, so "com.pellerix.voice:push"
                // becomes "push". A name without a colon is used whole, and a null name sets
                // nothing.
                var processNameSuffix: String? = processName
                val colonIndex = processName?.indexOf(":")
                if (colonIndex != null && colonIndex >= 0) {
                    processNameSuffix = processName!!.substring(colonIndex + 1)
                }
                if (processNameSuffix != null) {
                    WebView.setDataDirectorySuffix(processNameSuffix)
                }
            }
        } catch (e: Exception) {
            // WebView throws IllegalStateException if a suffix is set after WebView has been used
            // in the process. Such errors are logged here and never rethrown.
            AppLogger.logInfoTagged("application", "initWebView error: ${e.message}")
        }
    }

    private fun setCrashReportData() {
        val appInfo = ServiceLocator.load(AppInfoProvider::class.java)
        // The user id and the channel are each set only when the provider was found and the value
        // is non-empty.
        if (appInfo?.userId?.isNotEmpty() == true) {
            CrashReport.setUserId(appInfo.userId)
        }
        if (appInfo?.channel?.isNotEmpty() == true) {
            CrashReport.setAppChannel(this, appInfo.channel)
        }

        // The locally stored user is read off the calling thread. Its rongCloudId is attached
        // under the key "userId", alongside any id set above.
        GlobalScope.launch {
            val localUser = UserPreferences.user
            if (localUser != null) {
                CrashReport.putUserData(AppGlobals.appContext, "userId", localUser.rongCloudId)
            }
        }
    }

    /**
     * The name returned here is what onPreInit and initWebViewSuffix read through processName.
     */
    override fun resolveProcessName(): String? = ProcessUtils.getCurrentProcessName(this)

    // ---- Callback objects ----

    private object RoomStateHandler {
        // On enter, the "enter_room" event is posted before the room is joined. On exit, both
        // ImManager calls run before RoomActions.exitRoom is asked to leave the same id.
        fun onRoomChanged(id: String, enter: Boolean) {
            if (enter) {
                ServiceBus.post("enter_room", true)
                RoomJoiner.enterRoom(AppGlobals.appContext, id)
            } else {
                // On exit, local room state is reset before leaving the chat room and notifying
                // RoomActions: the voice channel is left, then the room's message channel
                // (subscribeChannel is the leave).
                ImManager.leaveChannel()
                ImManager.subscribeChannel(id)
                ServiceLocator.load(RoomActions::class.java)
                    .exitRoom(id)
            }
        }
    }

    private object ActivityInitializer {
        /**
         * The locale is applied to the application context first and then to the activity, so both
         * resolve resources in the same language.
         */
        fun initActivity(activity: Activity) {
            LocaleHelper.applyLocale(AppGlobals.appContext)
            LocaleHelper.applyLocale(activity)
        }
    }

}
