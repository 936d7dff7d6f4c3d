/*
 * Splash screen that applies the saved locale before inflating its layout, then during setup
 * starts activation, sets the app theme and asks Firebase for a pending dynamic link. A successful
 * lookup stores the link as a string in routerUriStr. When the splash ends, onSplashFinished reads
 * that field to choose between opening MainActivity with the route, the login home screen on first
 * launch, or MainActivity directly. The lookup is asynchronous, so a route is only used if it
 * arrives before the splash finishes. Finishing records how long has passed since the analytics
 * start time and applies the hold_splash transition.
 */
package com.pellerix.voice.design.ui.activity

import android.net.Uri
import androidx.databinding.ViewDataBinding
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsManager
import app.emoji.AppLogger
import com.pellerix.voice.R
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.binding2.SplashBinding
import com.pellerix.voice.db.Db
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivityCreator
import com.pellerix.voice.floatroom.LocaleHelper
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import app.activation.listener.ActivationListener
import f.m.feature.loader.ServiceLocator
import vector.AppGlobals
import vector.design.ui.activity.SplashActivityEx
import vector.ext.startActivity

class SplashActivity : SplashActivityEx() {
    companion object {
        const val TAG = "SplashActivity"
    }

    override val delayMillis: Long
        get() = 400

    /**
     * Set only by the dynamic-link success callback; while it is null or empty, onSplashFinished
     * falls through to the first-launch check.
     */
    var routerUriStr: String? = null

    /**
     * 上报首页时长
     */
    private fun reportDuration(){
        // Milliseconds since AnalyticsManager.startTime, attached as a string "duration" parameter
        // to a page_home event.
        val duration = System.currentTimeMillis() - AnalyticsManager.startTime
        AnalyticsEvent("page_home")
            .putParam("duration", duration.toString())
    }

    override fun createBinding(): ViewDataBinding {
        //设置语言
        val context = AppGlobals.getAppContext()
        // The locale is applied before inflation, so the splash layout is inflated after the
        // language is set.
        LocaleHelper.applyLocale(context)

        return SplashBinding.inflate(layoutInflater)
    }

    override fun onSplashFinished() {
        if(!routerUriStr.isNullOrEmpty()) {
            MainActivityCreator.create().routerUriStr(routerUriStr).start(this)
        }else {
            // First launch goes to the login home screen with argument 1; later launches open
            // MainActivity without a route.
            if (AppPreferences.isFirstOpenApp()) {
                LoginHomeActivityCreator.create(1)
                    .start(this)
            } else {
                startActivity(this, MainActivity::class)
            }
        }
    }

    override fun flowOfSetup() {
        super.flowOfSetup()
        ServiceLocator.load(ActivationListener::class.java).startActivation()
        setTheme(R.style.Theme_App)

        // The channel name load is started with an empty callback; its result is not used here.
        Db.loadChannelName {  }

        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this, object : OnSuccessListener<PendingDynamicLinkData> {
                override fun onSuccess(data: PendingDynamicLinkData?) {

                    // Both data and its link may be null when the intent carries no dynamic link;
                    // routerUriStr then stays unchanged.
                    val deepLink: Uri? = data?.link
                    deepLink?.let {
                        routerUriStr = deepLink.toString()
                        AppLogger.logDebugTagged(TAG, "routerUriStr = $routerUriStr")
                    }
                }
            })
            .addOnFailureListener(this, LinkFailureListener)
    }

    override fun finish() {
        // Duration is recorded before super.finish(); overridePendingTransition comes after finish
        // so it sets the closing transition.
        reportDuration()
        super.finish()
        overridePendingTransition(R.anim.hold_splash, R.anim.hold_splash)
    }
}
