/*
 * Hosts a web page in a WebView under a native navigation bar that the page can control. Page
 * script calls JsBridge with JSON, which is parsed into a WebRequest and sent by its name to one
 * of the handlers in jsHandlers. Activity results and permission results are passed back to those
 * same handlers. Page-driven bar changes also arrive through ActivityBus, where each nested
 * observer filters messages by its tag and writes into NavBarViewModel. The data-bound layout
 * renders those view model values together with the listener fields.
 */
package com.pellerix.voice.design.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.R
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivityCreator
import com.pellerix.voice.binding2.ActivityCommonWebViewBinding
import com.pellerix.voice.impl.web.CountrySelectBridge
import com.pellerix.voice.impl.web.WebActionHandler
import com.pellerix.voice.impl.web.NavBarBridge
import com.pellerix.voice.impl.web.StaticReportBridge
import com.pellerix.voice.impl.web.UploadImgImpl
import com.pellerix.voice.impl.web.WebNavigationBridge
import com.pellerix.voice.impl.web.WebNetRequestImpl
import com.pellerix.voice.model.WebPermission
import com.pellerix.voice.model.WebRequest
import com.pellerix.voice.floatroom.LocaleHelper
import com.pellerix.voice.floatroom.UriRouter
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.viewmodel.NavBarViewModel
import com.pellerix.voice.ext.addBackBlackIcon
import app.util2.AppInfo
import app.emoji.AppLogger
import vector.AppGlobals
import vector.view.WebViewEx
import vector.ext.runDelayedOnMain
import vector.ext.view.bindView
import vector.json.JsonHelper
import vector.listener.ViewListeners
import vector.refresh.AnimationStyle
import vector.util.SystemBarSizes
import vector.util.BitmapHelper2
import vector.util.StatusBarHelper
import lib.ahleen.ui.activity.BaseActivity
import lib.basic.bus.BusSubscription
import lib.basic.bus.BusMessage
import lib.basic.bus.LiveBusObserver
import inject.annotation.creator.Creator
import inject.annotation.creator.Required
import java.util.concurrent.TimeUnit

/**
 * The url field is filled in through the generated creator. It drives the auth checks, the initial
 * header state and the parameters reported to the page.
 */
@Creator
class CommonWebViewActivity : BaseActivity<NavBarViewModel>() {
    /**
     * This is the address the screen was opened with, and it does not follow in-page navigation.
     * onResume, resetState and redirectToLoginIfNeeded therefore always test this first URL, not
     * the page currently shown.
     */
    @Required
    var url = ""
    private val webView: WebViewEx by bindView(R.id.web_view)
    /**
     * navbarLayout and statusBarView always receive the same color or drawable in setNavBarColor
     * and applyNavBarBackground.
     */
    private val navbarLayout: LinearLayout by bindView(R.id.nav_bar_layout)
    private val statusBarView: View by bindView(R.id.status_bar_view)
    /**
     * Maps the name field of a WebRequest to its handler; a request whose name has no entry is
     * dropped silently. The instances live as long as the activity, so a handler that starts an
     * activity or a permission request gets the callback back on the same object.
     */
    private val jsHandlers = hashMapOf<String, WebActionHandler>().apply {
        put(JUMP_ACTION_KEY, WebNavigationBridge())
        put(NETWORK_REQUEST_KEY, WebNetRequestImpl())
        put(SET_NAV_BAR_KEY, NavBarBridge())
        put(SHOW_COUNTRY_LIST_KEY, CountrySelectBridge())
        put(UPLOAD_IMG_KEY, UploadImgImpl())
        put(REPORT_KEY, StaticReportBridge())
    }
    /**
     * Closes the screen at once, whatever web history exists.
     */
    val backListener = ViewListeners.clickListener {
        finish()
    }
    /**
     * Steps back through web history first and only closes the screen once there is no earlier
     * page.
     */
    val closeListener = ViewListeners.clickListener {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }
    /**
     * Tells the page its right bar button was tapped by running a javascript: URL that calls the
     * page's onAppFunctionCallback with name navBarRightClick.
     */
    val rightClickListener = ViewListeners.clickListener {
        webView.callJs(NAV_BAR_RIGHT_CLICK_JS)
    }
    val progressListener = ViewListeners.WebViewListenerFactory.webViewProgressListener { newProgress ->
        if (newProgress == 100) {
            // Updated only at full load, so navBarVisible is false on the first page of a session
            // and turns true after following one link.
            viewModel.navBarVisible.value = webView.canGoBack()
        }
    }
    val titleListener = ViewListeners.WebViewListenerFactory.webViewTitleListener { title ->
        viewModel.titleText.value = title
    }
    /**
     * Each reported URL reapplies header, menu and status bar state for that URL, so moving
     * between pages can switch the native header on or off. A null URL leaves the state unchanged.
     */
    val pageFinishedListener = ViewListeners.WebViewListenerFactory.webViewErrorListener { _, url ->
        url?.let {
            applyPageUrlState(it)
        }
    }
    /**
     * Every URL passing this filter first resets icons and backgrounds to defaults, undoing colors
     * set by the previous page. The filter always returns false, so it only resets styling.
     */
    val urlInterceptor = ViewListeners.WebViewListenerFactory.webViewUrlFilter { _, _ ->
        applyNavBarBackground()
        false
    }
    /**
     * The app router gets the URL first, and when it resolves a target class an in-app screen
     * opens. Any other URL is parsed as an intent: URI and launched as an outside activity.
     */
    val urlLoadingClient = ViewListeners.WebViewListenerFactory.webViewPageListener { _, url ->
        UriRouter.parseJumpUri(Uri.parse(url)).also {
            if (it.clz != null) {
                UriRouter.navigate(this, it)
            } else {
                // Web content must not reach components that are not meant to be opened from a browser
                try {
                    // Intent.parseUri throws URISyntaxException on malformed input, and
                    // startActivity throws ActivityNotFoundException when nothing matches. Both
                    // end in the log below, so the page keeps running.
                    startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        component = null
                        selector = null
                    })
                } catch (e: Exception) {
                    AppLogger.e(TAG, e.message.toString())
                }
            }
        }
    }

    /**
     * Both surfaces get the same ARGB value so they read as one bar.
     */
    private fun setNavBarColor(color: Int) = with(navbarLayout) {
        setBackgroundColor(color)
        statusBarView.setBackgroundColor(color)
    }

    /**
     * Reports only for URLs that have a host; a URL without a host sends nothing. The 10 ms delay
     * posts the report to the main thread instead of running it inline.
     */
    private fun sendPageParams(url: String) {
        Uri.parse(url).host?.let { host ->
            val params = hashMapOf(
                LOCALE_KEY to AppPreferences.getLanguage(),
                STATUS_BAR_HEIGHT_KEY to SystemBarSizes.getStatusBarHeight().toString()
            )
            runDelayedOnMain(10, TimeUnit.MILLISECONDS) {
                webView.reportEvent(host, params)
            }
        }
    }

    /**
     * Prepends and never replaces: with version 1.2.0 and an existing agent X the result is
     * "pellerix/1.2.0 X". Page script can therefore find the app name and version at the start of
     * the string.
     */
    private fun appendUserAgent() {
        "${BRIDGE_NAME}/${AppInfo.getVersionName(this)} ".let {
            webView.userAgentString = it + webView.userAgentString
        }
    }

    private fun registerJsBridge() {
        webView.addJavascriptInterface(JsBridge(), BRIDGE_NAME)
    }

    /**
     * Registers seven bus observers, each with its own ActivityBus subscription tied to this
     * activity. It needs API 23 because PermissionObserver calls requestPermissions, which was
     * added in that level.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun observeLiveBus() = with(ActivityBus) {
        subscribe(this@CommonWebViewActivity).let {
            LiveBusObserver.observe(
                it.owner,
                it.channel,
                NavBarVisibleObserver(it, "change_web_navbar_visible", this@CommonWebViewActivity)
            )
        }
        subscribe(this@CommonWebViewActivity).let {
            LiveBusObserver.observe(
                it.owner,
                it.channel,
                NavBarImageObserver(it, "change_web_navbar_img", this@CommonWebViewActivity)
            )
        }
        subscribe(this@CommonWebViewActivity).let {
            LiveBusObserver.observe(
                it.owner,
                it.channel,
                NavBarTextColorObserver(it, "change_web_navbar_text_color", this@CommonWebViewActivity)
            )
        }
        subscribe(this@CommonWebViewActivity).let {
            LiveBusObserver.observe(
                it.owner,
                it.channel,
                NavBarBgColorObserver(it, "change_web_navbar_bg_color", this@CommonWebViewActivity)
            )
        }
        subscribe(this@CommonWebViewActivity).let {
            LiveBusObserver.observe(
                it.owner,
                it.channel,
                NavBarTextObserver(it, "change_web_navbar_text", this@CommonWebViewActivity)
            )
        }
        subscribe(this@CommonWebViewActivity).let {
            LiveBusObserver.observe(
                it.owner,
                it.channel,
                LoginSuccessObserver(it, "login_success", this@CommonWebViewActivity)
            )
        }
        subscribe(this@CommonWebViewActivity).let {
            LiveBusObserver.observe(
                it.owner,
                it.channel,
                PermissionObserver(it, "change_web_navbar_visible", this@CommonWebViewActivity)
            )
        }
    }

    /**
     * Opens the login screen for an auth URL. onResume separately finishes this activity whenever
     * the same check holds.
     */
    private fun redirectToLoginIfNeeded() {
        if (viewModel.isAuthUrl(url)) {
            LoginHomeActivityCreator.create(0).start(this)
        }
    }

    /**
     * Only whitish colors change anything: "#FFFFFF" or "#80ffffff" match case-insensitively and
     * switch both icons to white with a white status bar. Any other color leaves the icons as they
     * were, so a later dark color does not restore dark icons until applyNavBarBackground resets
     * them.
     */
    private fun applyTitleColor(color: String) {
        if (color.contains("ffffff", true)) {
            viewModel.closeIcon.value = R.drawable.nav_bar_ic_close_white
            viewModel.backIcon.value = R.drawable.nav_bar_ic_back_white
            StatusBarHelper.setStatusBarLight(this, Color.WHITE)
        }
    }

    /**
     * Binds the activity and its view model into the layout, which makes the listener fields above
     * reachable from it.
     */
    override fun createBinding() = ActivityCommonWebViewBinding.inflate(layoutInflater).apply {
        activity = this@CommonWebViewActivity
        viewModel = this@CommonWebViewActivity.viewModel
    }

    override fun getNavBarState() = AnimationStyle.FLOATING

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initData() {
        super.initData()
        applyPageUrlState(url)
        redirectToLoginIfNeeded()
        appendUserAgent()
        sendPageParams(url)
        registerJsBridge()
        observeLiveBus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the upload handler receives activity results; no other handler ever sees them.
        jsHandlers[UPLOAD_IMG_KEY]?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back walks the WebView history first and lets the activity close only on the first page.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super runs. The global loading flag is set to true on
        // the way out.
        webView.destroy()
        AppGlobals.getInstance().setLoading(true)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Unlike activity results, permission results go to every handler, so each handler has to
        // check requestCode itself.
        jsHandlers.forEach {
            it.value.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        // This check runs before super, so a screen opened with an auth URL finishes on every
        // resume.
        if (viewModel.isAuthUrl(url)) {
            finish()
        }
        super.onResume()
    }

    /**
     * Restores the default look: default backgrounds and a white status bar. The locale is
     * reapplied to both the application and the activity context, the floating nav bar becomes
     * fully transparent, and the header state for the start URL is set again.
     */
    override fun resetState() {
        applyNavBarBackground()
        StatusBarHelper.setStatusBarColor(this, Color.WHITE)
        LocaleHelper.applyLocale(applicationContext)
        LocaleHelper.applyLocale(this)
        navBar.setBackgroundAlpha(0)
        applyPageUrlState(url)
    }

    /**
     * navBar is cleared first, so repeated calls, one per finished page, never stack a second back
     * icon. When the URL hides the header, the menu is shown and a black back icon is added. The
     * status bar uses Color.BLACK with the header and Color.WHITE without it.
     */
    private fun applyPageUrlState(url: String) {
        viewModel.run {
            navBar.removeAllViews()
            val isNavBarVisible = isNavBarVisible(url)
            headerVisible.value = isNavBarVisible
            menuVisible.value = !isNavBarVisible
            if (!isNavBarVisible) {
                navBar.addBackBlackIcon(this@CommonWebViewActivity)
            }
            StatusBarHelper.setStatusBarLight(
                this@CommonWebViewActivity,
                if (isNavBarVisible) Color.BLACK else Color.WHITE
            )
        }
    }

    /**
     * Resets the three icon values, undoing applyTitleColor and NavBarTextColorObserver, then puts
     * the default drawable on both bar views, each from its own call.
     */
    private fun applyNavBarBackground() {
        viewModel.run {
            backIcon.reset()
            closeIcon.reset()
            titleIcon.reset()
        }
        statusBarView.background = BitmapHelper2.getDrawable(this, R.drawable.shape_common_nav_bar_bg)
        navbarLayout.background = BitmapHelper2.getDrawable(this, R.drawable.shape_common_nav_bar_bg)
    }

    inner class JsBridge {
        @JavascriptInterface
        fun callAppFunction(json: String) {
            try {
                AppLogger.debug("CommonWebViewActivity", "callAppFuncation json: $json")
                val request =
                    JsonHelper.create().fromJson<WebRequest>(json, WebRequest::class.java)
                        ?: return
                jsHandlers[request.name]?.handle(this@CommonWebViewActivity, webView, request)
            } catch (e: Exception) {
                AppLogger.e("CommonWebViewActivity", e.message.toString())
            }
        }
    }

    /**
     * The observers below share one pattern. Each ignores messages once the subscription owner is
     * destroyed, skips other keys, drops null data and acts only on the expected type. Here a
     * Boolean true shows the header and hides the menu, and false does the reverse.
     */
    class NavBarVisibleObserver(
        private val bus: BusSubscription,
        private val tag: String,
        private val activity: CommonWebViewActivity
    ) : Observer<BusMessage> {
        override fun onChanged(it: BusMessage) {
            if (bus.owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            it?.let {
                if (it.key == tag) {
                    val isNavBarVisible = it.data ?: return
                    if (isNavBarVisible is Boolean) {
                        activity.viewModel.run {
                            menuVisible.value = !isNavBarVisible
                            headerVisible.value = isNavBarVisible
                        }
                    }
                }
            }
        }
    }

    /**
     * A non-blank string shows the close control and becomes rightTitleText. The back control is
     * hidden in every case, even for a blank string.
     */
    class NavBarImageObserver(
        private val bus: BusSubscription,
        private val tag: String,
        private val activity: CommonWebViewActivity
    ) : Observer<BusMessage> {
        override fun onChanged(it: BusMessage) {
            if (bus.owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            it?.run {
                if (key == this@NavBarImageObserver.tag) {
                    var img = data ?: return@run
                    if (img is String) {
                        activity.viewModel.run {
                            // 如果设置导航栏图片，则不显示导航栏文字
                            closeVisible.value = img.isNotBlank()
                            rightTitleText.value = img
                            backVisible.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException otherwise. Because parsing happens before the assignment, a bad
     * string leaves titleIcon and the icons untouched.
     */
    class NavBarTextColorObserver(
        private val bus: BusSubscription,
        private val tag: String,
        private val activity: CommonWebViewActivity
    ) : Observer<BusMessage> {
        override fun onChanged(it: BusMessage) {
            if (bus.owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            it?.run {
                if (key == this@NavBarTextColorObserver.tag) {
                    var color = data ?: return@run
                    if (color is String) {
                        try {
                            activity.viewModel.titleIcon.value = Color.parseColor(color)
                            activity.applyTitleColor(color)
                        } catch (e: Exception) {
                            AppLogger.e("CommonWebViewActivity", "setTitleColor = $color")
                        }
                    }
                }
            }
        }
    }

    /**
     * A color string that fails to parse is only logged, and the current background stays.
     */
    class NavBarBgColorObserver(
        private val bus: BusSubscription,
        private val tag: String,
        private val activity: CommonWebViewActivity
    ) : Observer<BusMessage> {
        override fun onChanged(it: BusMessage) {
            if (bus.owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            it?.run {
                if (key == this@NavBarBgColorObserver.tag) {
                    var color = data ?: return@run
                    if (color is String) {
                        try {
                            activity.setNavBarColor(Color.parseColor(color))
                        } catch (e: Exception) {
                            AppLogger.e(
                                "CommonWebViewActivity",
                                "setAppbarBgColor color = $color   error = ${e.message}"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like NavBarImageObserver in reverse: a non-blank string shows back and sets
     * subtitleText, while close is hidden in every case.
     */
    class NavBarTextObserver(
        private val bus: BusSubscription,
        private val tag: String,
        private val activity: CommonWebViewActivity
    ) : Observer<BusMessage> {
        override fun onChanged(it: BusMessage) {
            if (bus.owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            it?.run {
                if (key == this@NavBarTextObserver.tag) {
                    var rightTitle = data ?: return@run
                    if (rightTitle is String) {
                        activity.viewModel.run {
                            backVisible.value = rightTitle.isNotBlank()
                            subtitleText.value = rightTitle
                            closeVisible.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Any Boolean, true or false, reloads the page; other data types are ignored.
     */
    class LoginSuccessObserver(
        private val bus: BusSubscription,
        private val tag: String,
        private val activity: CommonWebViewActivity
    ) : Observer<BusMessage> {
        override fun onChanged(it: BusMessage) {
            if (bus.owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            it?.run {
                if (key == this@LoginSuccessObserver.tag) {
                    val isSuccess = data ?: return@run
                    if (isSuccess is Boolean) {
                        activity.webView.reload()
                    }
                }
            }
        }
    }

    /**
     * Requests the listed permissions with the page's requestCode, and the results later reach
     * every handler through onRequestPermissionsResult. A null list requests nothing.
     */
    class PermissionObserver(
        private val bus: BusSubscription,
        private val tag: String,
        private val activity: CommonWebViewActivity
    ) : Observer<BusMessage> {
        override fun onChanged(it: BusMessage) {
            if (bus.owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            it?.run {
                if (key == this@PermissionObserver.tag) {
                    val webPermission = data ?: return@run
                    if (webPermission is WebPermission) {
                        webPermission.run {
                            permissions?.let {
                                activity.requestPermissions(
                                    it.toTypedArray(),
                                    requestCode
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The handler keys must equal the name values that pages send in WebRequest. BRIDGE_NAME
     * serves both as the JavaScript object name and as the user agent prefix.
     */
    companion object MessageReusePool {
        private const val LOCALE_KEY = "locale"
        private const val STATUS_BAR_HEIGHT_KEY = "statusBarHeight"
        private const val BRIDGE_NAME = "pellerix"
        private const val NAV_BAR_RIGHT_CLICK_JS =
            "javascript:onAppFunctionCallback({\"name\":\"navBarRightClick\"})"
        private const val JUMP_ACTION_KEY = "jumpAction"
        private const val UPLOAD_IMG_KEY = "uploadImg"
        private const val NETWORK_REQUEST_KEY = "networkRequest"
        private const val SET_NAV_BAR_KEY = "setNavBar"
        private const val SHOW_COUNTRY_LIST_KEY = "showCountryList"
        private const val TAG = "CommonWebViewActivity"
        private const val REPORT_KEY = "report"
    }

}
