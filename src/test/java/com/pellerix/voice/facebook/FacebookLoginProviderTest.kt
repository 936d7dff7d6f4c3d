package com.pellerix.voice.facebook

import android.app.Activity
import android.app.Application
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Facebook sign-in has no service here: the SDK's login screen is started, a cancel reaches onError(""). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FacebookLoginProviderTest {

    @Test
    fun loginStartsTheSdkFlowAndACancelEndsInTheErrorCallback() {
        // Android creates the manifest's providers before the app starts; the SDK's provider initialises it.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.pellerix.voice.FacebookInitProvider")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var error: String? = null
        var success = false
        val provider = FacebookLoginProvider()
        provider.attach(activity)
        provider.onSuccess2 { success = true }.onError { error = it }

        provider.login()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(started)

        provider.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, null)
        assertEquals("", error)
        assertEquals(false, success)
        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), started.requestCode)
    }
}
