package com.pellerix.feature.update.impl

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.update.api.Downloader
import app.update.model.DownloadInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DefaultDownloaderImplTest {

    @Test
    fun anInterruptedDownloadIsNotTakenForTheUpdatePackage() {
        val context: Context = RuntimeEnvironment.getApplication()
        val dm = shadowOf(context.getSystemService(DownloadManager::class.java))
        val results = mutableListOf<String>()
        val downloader = DefaultDownloaderImpl()
        downloader.setCallback(object : Downloader.DownloadCallback {
            override fun onSucceeded(context: Context, path: String) { results += "ok $path" }
            override fun onFailed(context: Context, info: String) { results += "failed $info" }
        })
        val info = DownloadInfo("http://127.0.0.1/upgrade.apk", "2.0", 2)

        // a download is cut off: its destination holds part of the package and no completion comes
        downloader.download(context, info)
        File(shadowOf(dm.getRequest(dm.requestCount - 1L)).destination.path!!).writeText("part")
        downloader.download(context, info)
        assertEquals(listOf<String>(), results)

        // the new download completes and the whole package is handed on at the target path
        val id = dm.requestCount - 1L
        val request = shadowOf(dm.getRequest(id))
        File(request.destination.path!!).writeText("whole")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        val target = File(context.getExternalFilesDir(null), "upgrade_2.0.apk")
        assertEquals(listOf("ok ${target.path}"), results)
        assertEquals("whole", target.readText())
    }
}
