package com.pellerix.voice.debug

import backend.BackendServer
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.login.country.LoginViewModel
import io.rong.imlib.RongServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadLogTest {

    @Test
    fun silentUploadLogCommandSendsTheLogsToTheUploadHost() {
        val me = SignedIn.user("5550499")
        LoginViewModel().saveUserSession(me)
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // The system account's silent command, as the server sends it.
        RongServer.publishSystemMessage("10001", me.userId, "AL:SystemSilentMsg", """{"act":"uploadLog","msg":""}""")

        val server = BackendServer.start()
        val upload = SignedIn.await { server.logs().firstOrNull { it.startsWith("upload ") } }
        assertTrue(upload, upload.contains("uid: ${me.rongCloudId}"))
    }
}
