/*
 * Runs the sign-in screen, which offers phone, Facebook, Google, Twitter and Snapchat login. Each
 * third-party callback ends in loginWithOpenId, which passes an id, a short provider code, a
 * nickname and an avatar to viewModel.loginThirdParty. A result on viewModel.userState opens
 * MainActivity, posts "login_success" on ActivityBus and finishes. Phone login runs in
 * LoginActivity, and its outcome comes back only as ActivityBus messages. recycle must run before
 * any click action or activity result, because it sets the lateinit Facebook provider and
 * registers the Snap listener that onDestroy removes.
 */
package com.pellerix.voice.design.ui.activity.login

import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.emoji.AppLogger
import com.pellerix.voice.R
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.binding2.ActivityLoginHomeBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.design.ui.activity.CommonWebViewActivityCreator
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.login.country.ThirdPartyLoginViewModel
import com.pellerix.voice.model.User
import com.pellerix.voice.facebook.FacebookLoginProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.lib.im.api.ImListener
import com.snapchat.kit.sdk.SnapLogin
import com.snapchat.kit.sdk.core.controller.LoginStateController
import com.snapchat.kit.sdk.login.models.UserDataResponse
import com.snapchat.kit.sdk.login.networking.FetchUserDataCallback
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import eth.binder.Binder2
import eth.model.ErrorInfo2
import f.m.feature.loader.ServiceLocator
import inject.annotation.creator.Creator
import inject.annotation.creator.Extra
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.withToast
import lib.ahleen.ui.activity.BaseActivity
import lib.ahleen.ui.dialog.CommonDialog
import lib.pellerix.view.showObjectToastText
import lib.pellerix.view.showToastText
import lib.basic.bus.BusMessage
import lib.basic.bus.LiveBusObserver
import vector.ext.ElseBlock
import vector.ext.launch
import vector.listener.ViewClickAction
import vector.listener.ViewListeners
import vector.util.BitmapHelper2
import vector.util.SystemBarSizes

@Creator
class LoginHomeActivity:BaseActivity<ThirdPartyLoginViewModel>() {
    /**
     * type values 1 to 4 make exitLogin reopen MainActivity. TYPE_NONE just closes the screen.
     */
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_LOGGED_OUT = 1
        const val TYPE_OTHER_DEVICE = 2
        const val TYPE_BLOCKED = 3
        const val TYPE_REDIRECT = 4

        const val REQUEST_GOOGLE_SIGN_IN = 100
        const val EXTRA_TYPE = "type"

        private const val TAG = "LoginHomeActivity"
    }

    val instanceId = SystemBarSizes.getStatusBarHeight()

    /**
     * Optional intent extra. recycle reads it to pick a dialog, and exitLogin reads it to decide
     * whether to relaunch MainActivity.
     */
    @Extra(required = false)
    var type = TYPE_NONE

    /**
     * Assigned in recycle. Using facebookClick or onActivityResult before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var facebookLogin: FacebookLoginProvider
    /**
     * Stays null until the first Twitter attempt, so onActivityResult skips it through the safe
     * call. Each twitterLogin call replaces it.
     */
    private var twitterAuthClient: TwitterAuthClient? = null
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Held so onDestroy can remove the same instance that was registered.
     */
    private var loginStateListener: LoginStateController.OnLoginStateChangedListener? = null

    /**
     * Sets up two separate subscriptions. Messages that arrive once the owner's lifecycle is
     * DESTROYED are ignored.
     */
    private fun bindBusObservers() {
        val successSubscription = ActivityBus.subscribe(this)
        LiveBusObserver.observe(
            successSubscription.owner,
            successSubscription.events,
            Observer<BusMessage> { msg ->
                if (successSubscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED &&
                    msg.key == "login_success"
                ) {
                    val value = msg.value
                    // Any Boolean payload counts as success, whether true or false.
                    if (value != null && value is Boolean) {
                        viewModel.logLogin("Phone", "1")
                        // Calls onDisconnect on the loaded ImListener before the screen closes.
                        ServiceLocator.load(ImListener::class.java).onDisconnect()
                        finish()
                    }
                    ElseBlock()
                }
            })

        val failureSubscription = ActivityBus.subscribe(this)
        LiveBusObserver.observe(
            failureSubscription.owner,
            failureSubscription.events,
            Observer<BusMessage> { msg ->
                if (failureSubscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED &&
                    msg.key == "login_failure"
                ) {
                    val value = msg.value
                    // Only an ErrorInfo2 payload is logged, with its code and message. Any other
                    // payload is dropped.
                    if (value != null && value is ErrorInfo2) {
                        value.apply {
                            viewModel.logLogin("Phone", this.code, this.message)
                        }
                    }
                    ElseBlock()
                }
            })
    }

    private fun initFacebookLogin() {
        facebookLogin = FacebookLoginProvider().also { fb ->
            fb.attach(this)
            fb.onSuccess2 {
                // The Twitter path resets this flag to false. The Google and Snap paths leave it
                // unchanged.
                viewModel.isFacebookLogin = true
                // Facebook sends an empty nickname and avatar. The server gets only the uid with
                // the provider code "fb".
                loginWithOpenId(it.facebookUid, "fb", "", "")
            }
            fb.onError {
                showToastText(BitmapHelper2.getText(R.string.login_error))
                viewModel.logLogin("Facebook", "0", it)
            }
        }
    }

    /**
     * Requests email on top of DEFAULT_SIGN_IN. onGoogleLoginClick needs the client it stores.
     */
    private fun initGoogleClient() {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail().build().also {
                googleSignInClient = GoogleSignIn.getClient(this, it)
            }
    }

    private fun observeUser() {
        // Each emission is treated as a completed login. The bus post comes before finish so
        // subscribers see it while this activity still exists.
        viewModel.userState.observe(this) {
            viewModel.onLoginSuccess(it)
            launch(MainActivity::class)
            ActivityBus.post("login_success", true)
            finish()
        }
    }

    /**
     * Shows a loading indicator and a toast around the view-model call. Callers ignore the
     * returned Binder2.
     */
    private fun loginWithOpenId(
        openid: String,
        type: String,
        nickname: String,
        url: String
    ): Binder2<User> =
        viewModel
            .loginThirdParty(openid, type, nickname, url)
            .withLoadingActivity(this)
            .withToast()

    /**
     * A cached Google account skips the sign-in UI and logs in at once. Otherwise the sign-in
     * intent starts with request code 100. If the client is still null, nothing happens.
     */
    private fun onGoogleLoginClick() =
        GoogleSignIn.getLastSignedInAccount(this)?.let {
            // A null id or name becomes an empty string rather than aborting the login.
            loginWithOpenId(it.id ?: "", "gp", it.displayName ?: "", "")
        } ?: googleSignInClient?.let {
            startActivityForResult(
                it.signInIntent,
                REQUEST_GOOGLE_SIGN_IN
            )
        }

    /**
     * A successful grant goes on to fetch the user's profile. A failure shows a toast. Logout is
     * only logged.
     */
    private fun registerSnapListener() {
        loginStateListener = object : LoginStateController.OnLoginStateChangedListener {
            override fun onLoginSucceeded() {
                AppLogger.logDebugTagged(TAG, "Login was successful")
                onSnapLoginSucceeded()
            }

            override fun onLoginFailed() {
                AppLogger.logDebugTagged(TAG, "Login was unsuccessful")
                showObjectToastText(BitmapHelper2.getText(R.string.login_error))
            }

            override fun onLogout() {
                AppLogger.logDebugTagged(TAG, "SnapChat User logged out")
            }
        }
        loginStateListener?.let {
            SnapLogin.getLoginStateController(this).addOnLoginStateChangedListener(it)
        }
    }

    /**
     * Starts the Snap token grant. Its outcome arrives through the listener registered in
     * registerSnapListener.
     */
    private fun startSnapTokenGrant() =
        SnapLogin.getAuthTokenManager(this).startTokenGrant()

    private fun onSnapLoginSucceeded() = fetchSnapUserData()

    private fun twitterLogin() {
        twitterAuthClient = TwitterAuthClient()
        twitterAuthClient?.authorize(this, object : Callback<TwitterSession>() {
            override fun success(result: Result<TwitterSession>) {
                with(result.data) {
                    val nickname = userName
                    // Converts the numeric Twitter user id to a string, since loginWithOpenId
                    // takes string ids.
                    val openId = userId.toString()
                    viewModel.isFacebookLogin = false
                    loginWithOpenId(openId, "tw", nickname, "")
                }
            }

            override fun failure(exception: TwitterException) {
                AppLogger.logInfoTagged(TAG, exception.message.toString())
                showObjectToastText(BitmapHelper2.getText(R.string.login_error))
                viewModel.logLogin("Twitter", "0", exception.message)
            }
        })
    }

    /**
     * Relaunches MainActivity only for types 1 to 4. With TYPE_NONE the screen simply closes.
     * Every exit records the wait time and logs a "Cancel" event.
     */
    private fun exitLogin() {
        if (type == TYPE_LOGGED_OUT ||
            type == TYPE_OTHER_DEVICE ||
            type == TYPE_BLOCKED ||
            type == TYPE_REDIRECT){
            launch(MainActivity::class)
        }
        viewModel.computeWaitTime()
        viewModel.logLogin("Cancel","0")
        finish()
    }

    /**
     * The query asks for the bitmoji avatar, displayName and externalId. A missing avatar is sent
     * as an empty string.
     */
    private fun fetchSnapUserData() =
        SnapLogin.fetchUserData(
            this,
            "{me{bitmoji{avatar},displayName,externalId}}",
            null,
            object : FetchUserDataCallback {
                override fun onSuccess(userDataResponse: UserDataResponse?) {
                    userDataResponse?.data?.me?.apply {
                        loginWithOpenId(
                            externalId,
                            "sc",
                            displayName,
                            bitmojiData?.avatar ?: ""
                        )
                        // This returns from onSuccess itself, so the toast below runs only when
                        // the response, its data or me is null.
                        return
                    }
                    showObjectToastText(BitmapHelper2.getText(R.string.login_error))
                }

                override fun onFailure(isNetworkError: Boolean, statusCode: Int) {
                    showObjectToastText(BitmapHelper2.getText(R.string.login_error))
                }
            })

    /**
     * getResult throws ApiException when sign-in failed, and that case shows a toast. Exceptions
     * of any other type are not caught here.
     */
    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            completedTask.getResult(ApiException::class.java)?.apply {
                loginWithOpenId(id ?: "", "gp", displayName ?: "", "")
            }
        } catch (e: ApiException) {
            showToastText(BitmapHelper2.getText(R.string.login_error))
        }
    }

    override fun createBinding(): ViewDataBinding =
        ActivityLoginHomeBinding.inflate(layoutInflater).also {
            // Gives the layout the activity so it can bind to the public click actions.
            it.activity = this
        }

    override fun recycle() {
        // TYPE_LOGGED_OUT marks the app as first-opened. The other-device and blocked types each
        // show a dialog with its cancel button hidden.
        when (type) {
            TYPE_LOGGED_OUT -> AppPreferences.markFirstOpenApp()
            TYPE_OTHER_DEVICE -> {
                CommonDialog(this).apply {
                    setContent(R.string.account_login_in_other_device)
                    setConfirm(R.string.confirm)
                    cancelVisible.value = false
                    onClickConfirm = { dismiss() }
                }.show()
            }
            TYPE_BLOCKED -> {
                CommonDialog(this).apply {
                    setContent(R.string.account_login_in_account_blocked)
                    setConfirm(R.string.confirm)
                    cancelVisible.value = false
                    onClickConfirm = { dismiss() }
                }.show()
            }
        }

        // Set-up order matters. The Facebook provider and the Google client must exist before
        // their click actions run.
        initGoogleClient()
        initFacebookLogin()
        registerSnapListener()
        observeUser()
        bindBusObservers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A Google result with null data is dropped without a toast. Every other request code goes
        // to both Facebook and Twitter.
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            data?.let {
                GoogleSignIn.getSignedInAccountFromIntent(it)?.let {
                    handleGoogleSignInResult(it)
                }
            }
        } else {
            facebookLogin.onActivityResult(requestCode, resultCode, data)
            twitterAuthClient?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The Facebook, phone and Twitter actions record the wait time before starting. The Snap and
     * Google actions do not.
     */
    val facebookClick: ViewClickAction = ViewListeners.clickListener {
        viewModel.computeWaitTime()
        facebookLogin.login()
    }

    val phoneClick: ViewClickAction = ViewListeners.clickListener {
        viewModel.computeWaitTime()
        launch(LoginActivity::class)
    }

    val snapClick: ViewClickAction = ViewListeners.clickListener { startSnapTokenGrant() }

    val googleClick: ViewClickAction = ViewListeners.clickListener { onGoogleLoginClick() }

    val twitterClick: ViewClickAction = ViewListeners.clickListener {
        viewModel.computeWaitTime()
        twitterLogin()
    }

    val termsClick: ViewClickAction = ViewListeners.clickListener {
        CommonWebViewActivityCreator.create(
            "https://www.chatapp.example/terms-of-service"
        ).start(this)
    }

    val privacyClick: ViewClickAction = ViewListeners.clickListener {
        CommonWebViewActivityCreator.create(
            "https://www.chatapp.example/privacy-policy"
        ).start(this)
    }

    val exitClick: ViewClickAction = ViewListeners.clickListener { exitLogin() }

    override fun onBackPressed() {
        // exitLogin already calls finish, and super.onBackPressed then runs the default back
        // handling.
        exitLogin()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Unregistering stops the Snap controller from calling back into a destroyed activity.
        loginStateListener?.let {
            SnapLogin.getLoginStateController(this).removeOnLoginStateChangedListener(it)
        }
        super.onDestroy()
    }
}
