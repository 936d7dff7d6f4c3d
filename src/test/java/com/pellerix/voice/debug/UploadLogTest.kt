package com.pellerix.voice.debug

import app.emoji.AppLogger
import backend.BackendServer
import java.io.File
import java.util.zip.ZipFile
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
        // Two folders under the IM log folder hold files of the same name.
        for (day in listOf("day1", "day2")) {
            File(AppLogger.logDirectory, "RLog/$day/rlog.txt").apply { parentFile!!.mkdirs() }.writeText(day)
        }

        // The system account's silent command, as the server sends it.
        RongServer.publishSystemMessage("10001", me.userId, "AL:SystemSilentMsg", """{"act":"uploadLog","msg":""}""")

        val server = BackendServer.start()
        val upload = SignedIn.await { server.logs().firstOrNull { it.startsWith("upload ") } }
        assertTrue(upload, upload.contains("uid: ${me.rongCloudId}"))
        // The zip it sent holds the app's log.
        val zip = File(AppLogger.logDirectory, Regex("file=([^,}]+)").find(upload)!!.groupValues[1])
        val entries = ZipFile(zip).use { file -> file.entries().toList().map { it.name } }
        assertTrue(entries.toString(), entries.any { it.endsWith(AppLogger.LOG_FILE_NAME) })
        assertTrue(entries.toString(), entries.containsAll(listOf("RLog/day1/rlog.txt", "RLog/day2/rlog.txt")))
    }
}
