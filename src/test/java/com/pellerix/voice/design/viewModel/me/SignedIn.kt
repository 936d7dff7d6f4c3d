package com.pellerix.voice.design.viewModel.me

import android.app.Activity
import android.content.Context
import android.os.Looper
import app.preferences.init.PreferenceInitializer
import app.preferences.provider.MultiProcessPreferenceProvider
import backend.BackendServer
import com.pellerix.voice.App
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.login.RegisterRepository
import com.pellerix.voice.model.User
import com.pellerix.voice.startup.initSdk
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user registered with the backend stand-in and stored as the app stores a login. */
object SignedIn {

    private var started = false

    fun user(phone: String): User {
        if (!started) {
            val ctx = RuntimeEnvironment.getApplication()
            BackendServer.start()
            // App's own start has made these; a bare Application needs them here.
            if (ctx !is App) {
                vector.appContext = ctx
                PreferenceInitializer.install(ctx, MultiProcessPreferenceProvider())
                app.util.AppEnv.init(ctx, false)
                initSdk()
            }
            started = true
        }
        val user = runBlocking { RegisterRepository().registerAccount(phone, "secret", "DE").first() }
        UserPreferences.saveUser(user)
        return user
    }

    /** Starts the screen that [start] asks for (an app Creator's start) from the intent it sent. */
    fun open(start: (Context) -> Unit): Activity {
        val app = RuntimeEnvironment.getApplication()
        start(app)
        val intent = shadowOf(app).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper until [value] is non-null (the request went to the stand-in and back). */
    fun <T> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("no answer from the stand-in")
        throw IllegalStateException()
    }
}
