/*
 * Initialises the IM layer with an app id read from string resources and registers a lifecycle
 * listener, so that every activity resume runs refreshSessionIfStale.
 */
package com.pellerix.voice.floatroom

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.pellerix.voice.R
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.account.UserPreferences
import com.lib.im.ImManager
import com.lib.im.api.ImListener
import f.m.feature.loader.ServiceLocator
import vector.AppGlobals

object AppInitializer {

    fun initialize(application: Application) {
        val appId = AppGlobals.getAppContext().getString(R.string.agora_app_id)
        ImManager.init2(application, appId)
        application.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
    }

    // Refreshes the token and reconnects IM, at most once a minute, when the token is missing and old or IM is logged out
    fun refreshSessionIfStale() {
        // For example, when IM is logged out and the last refresh was 30 seconds ago, nothing
        // happens; at 90 seconds it refreshes. A blank token alone counts only once more than two
        // hours have passed since the stored timestamp.
        val needsRefresh =
            (UserPreferences.getAgoraToken().isBlank() && System.currentTimeMillis() - AppPreferences.getRefreshTokenTimestamp() > 2 * 3600 * 1000) ||
                    !ImManager.isLoggedIn()
        if (needsRefresh && System.currentTimeMillis() - AppPreferences.getRefreshTokenTimestamp() > 60 * 1000L) {
            // The timestamp is written before the refresh starts, so resumes within the next
            // minute skip even if this refresh fails.
            AppPreferences.setRefreshTokenTimestamp()
            ServiceLocator.load(ImListener::class.java).refreshToken()
        }
    }

    private class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        /**
         * Resume is the only lifecycle event that does any work.
         */
        override fun onActivityResumed(activity: Activity) {
            refreshSessionIfStale()
        }

        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit
    }
}
