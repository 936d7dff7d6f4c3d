package com.pellerix.voice.design.ui.dialog.live

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomInfoRepository
import com.pellerix.voice.design.ui.activity.live.InRoom
import com.pellerix.voice.design.ui.activity.live.LiveRoomInfoActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen.text
import com.pellerix.voice.design.ui.activity.profile.AvatarPreviewActivity
import com.pellerix.voice.design.ui.activity.profile.ClipPhotoActivity
import com.pellerix.voice.design.ui.dialog.TakePhotoDialog
import com.pellerix.voice.design.viewModel.me.SignedIn
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From the room's info page the owner sets the room's tag and, from an album picture, its cover. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomInfoSettingDialogTest {

    private fun saved(roomId: String) = runBlocking { RoomInfoRepository().getRoomInfo(roomId).first() }

    /** Hands [activity] the result of the screen it started, as the system does. */
    private fun result(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) =
        AvatarPreviewActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, requestCode, resultCode, data)

    @Test
    fun ownerSetsTagAndCover() {
        SignedIn.user("cover${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Covers", "1", "").first().roomId }
        val room = InRoom.open(roomId)
        room.viewModel.roomRepository.roomClick.block(View(room))
        val info = InRoom.started(LiveRoomInfoActivity::class.java)
        info.settingClickListener.block(View(info))
        val settings = InRoom.find<LiveRoomInfoSettingDialog>(info)

        // Tag: the room's tag comes preselected; the tapped one is saved and shows on the info page.
        settings.onClickTag.block(settings)
        InRoom.idle()
        val tags = InRoom.find<LiveRoomTagDialog>(info) { it.isShowing }
        assertEquals(listOf("Chat"), tags.tagList.value!!.filter { it.isSelect == 1 }.map { it.tag })
        InRoom.tap("Music", info)
        tags.onClickDone.block(tags)
        InRoom.idle()
        assertEquals("Music", saved(roomId).roomTag)
        assertEquals("Music", settings.roomTag.value)
        assertTrue(text(info.window.decorView, "Music")!!.isShown)

        // Cover: preview, album, clip; the clipped picture is uploaded and is the room's cover.
        settings.onClickProfile.block(settings)
        val preview = InRoom.started(AvatarPreviewActivity::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        preview.navBar.end.getChildAt(0).performClick()
        InRoom.idle()
        InRoom.find<TakePhotoDialog>(preview).let { it.onClickAlbum.block(it) }
        InRoom.idle()
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "album.png")
        ImageIO.write(BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB), "png", picture)
        val pick = shadowOf(preview).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The album answers with a media content address.
        val media = Uri.parse("content://media/external/images/media/1")
        shadowOf(preview.contentResolver).registerInputStream(media, picture.inputStream())
        result(preview, pick.requestCode, Activity.RESULT_OK, Intent().setData(media))
        InRoom.idle()
        val clipStart = shadowOf(preview).nextStartedActivityForResult
        val clip = Robolectric.buildActivity(ClipPhotoActivity::class.java, clipStart.intent).setup().get()
        InRoom.idle()
        clip.navBar.end.getChildAt(0).performClick()
        InRoom.idle()
        assertTrue(clip.isFinishing)
        result(preview, clipStart.requestCode, shadowOf(clip).resultCode, shadowOf(clip).resultIntent)
        InRoom.idle()
        val cover = saved(roomId).roomCover
        assertTrue(cover.endsWith(".jpg"))
        assertEquals(cover, settings.roomUrl.value)
        assertEquals(cover, room.viewModel.roomRepository.roomCover.value)
    }
}
