package lib.basic.download

import app.emoji.AppFileDirectory
import com.pellerix.voice.design.viewModel.me.SignedIn
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadManager2Test {

    @Test
    fun aResumedDownloadThatTheServerSendsWholeIsSavedWhole() {
        SignedIn.user("5550190")
        val url = System.getProperty("backend.url") + "svga/rose.svga"
        val whole = URL(url).readBytes()
        // A transfer stopped after 10 bytes (the room screen stops the queue) left its part and
        // length; the stand-in, as a server without ranges, answers the resume with the whole file.
        val key = DownloadFileUtil.hashUrl(url)
        File(AppFileDirectory.getDirectory("svga")).mkdirs()
        File(AppFileDirectory.getDirectory("svga"), "$key.svga").writeBytes(whole.copyOf(10))
        DownloadStore.setState(key, DownloadStore.STATE_DOWNLOADING)
        DownloadStore.setLength(key, 10)

        assertEquals(true, runBlocking { DownloadManager2.download(url, this) })
        assertArrayEquals(whole, DownloadFileUtil.getCacheFile(url)!!.readBytes())
    }
}
