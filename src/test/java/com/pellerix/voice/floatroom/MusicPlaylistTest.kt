package com.pellerix.voice.floatroom

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.design.ui.dialog.live.music.LocalMusicListDialog
import com.pellerix.voice.model.live.Music
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Songs picked in the local music list go into the local DB; the playlist plays them in that order. */
@RunWith(RobolectricTestRunner::class)
class MusicPlaylistTest {

    private fun song(dir: File, name: String, exists: Boolean) = Music().apply {
        val file = File(dir, "$name.mp3")
        if (exists) file.writeBytes(ByteArray(16))
        displayName = file.name
        title = name
        path = file.path
        duration = 1000
        isSelect = true
    }

    @Test
    fun addedSongsPlayInOrderSkippingMissingFilesAndWrapAround() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        LocalMusicListDialog(activity).apply {
            localMusics.value = mutableListOf(song(dir, "one", true), song(dir, "gone", false), song(dir, "two", true), song(dir, "three", true))
            onClickAdd.block(View(activity))
        }
        shadowOf(Looper.getMainLooper()).idle()

        val list = MusicPlaylist.reloadMusicList()
        assertEquals(listOf("one", "gone", "two", "three"), list.map { it.title })
        RoomPreferences.setPlayingMusicId(list[0]._id)
        assertEquals("one", MusicPlaylist.getCurrentMusic()?.title)
        // "gone" has no file, so it is not playable and is skipped.
        assertEquals(listOf("two", "three", "one"), List(3) { MusicPlaylist.next()?.title })
        assertEquals("three", MusicPlaylist.previous()?.title)
    }
}
