package com.pellerix.voice.design.ui.dialog.live

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.pellerix.voice.R
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomInfoRepository
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.live.InRoom
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen.await
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.ui.dialog.live.music.MusicPlayListDialog
import com.pellerix.voice.design.ui.frag.HomeFragment
import com.pellerix.voice.design.ui.frag.home.HomeAllFragment
import com.pellerix.voice.design.viewModel.me.SignedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The owner's menus in the room: music from the function menu, the theme (background) and the password lock; a guest entering a locked room is asked for it. */
@RunWith(RobolectricTestRunner::class)
class RoomOwnerMorePopupTest {

    private fun saved(roomId: String) = runBlocking { RoomInfoRepository().getRoomInfo(roomId).first() }

    private fun type(dialog: LiveRoomPwdDialog, pwd: String) {
        views(dialog).filterIsInstance<EditText>().single().setText(pwd)
        dialog.clickConfirm()
        InRoom.idle()
    }

    @Test
    fun themeAndLockAndAGuestAskedForThePassword() {
        SignedIn.user("lockhost${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Locked", "1", "").first().roomId }
        val room = InRoom.open(roomId)
        val vm = room.viewModel.roomRepository
        val anchor = room.findViewById<View>(android.R.id.content)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        fun more(): RoomOwnerMorePopup = vm.themeClick.block(anchor).let { app.latestPopupWindow as RoomOwnerMorePopup }

        // The function menu's music entry opens the playlist.
        vm.leaveClick.block(anchor)
        InRoom.idle()
        InRoom.tap(room.getString(R.string.music), room)
        InRoom.find<MusicPlayListDialog>(room) { it.isShowing }.dismiss()

        // Theme: the chosen background is the room's in the stand-in and in the room.
        more().firstClick.block(anchor)
        InRoom.idle()
        val theme = InRoom.find<LiveRoomThemeDialog>(room) { it.isShowing }
        val night = theme.getData().value!![1]
        theme.getOnClickItem().block(anchor, 1)
        theme.getOnClickDone().block(anchor)
        InRoom.idle()
        assertEquals(night.img, saved(roomId).roomBg)
        assertEquals(night.img, vm.roomBackground.value)

        // Lock with a 4-digit password; the menu then offers unlocking, showing the password.
        fun lock(pwd: String) {
            more().secondClick.block(anchor)
            type(InRoom.find<LiveRoomPwdDialog>(room) { it.isShowing }, pwd)
        }
        lock("1234")
        assertEquals(1, saved(roomId).havePwd)
        val popup = more()
        assertEquals(room.getString(R.string.live_room_unlock), popup.lockText.value)
        popup.secondClick.block(anchor)
        val unlock = InRoom.find<LiveRoomUnlockDialog>(room) { it.isShowing }
        assertEquals("1234", unlock.getPwd().value)
        unlock.confirm()
        InRoom.idle()
        assertEquals(0, saved(roomId).havePwd)
        assertEquals(room.getString(R.string.live_room_lock), more().apply { dismiss() }.lockText.value)
        lock("4321")

        // The owner leaves; a guest opening the room from the home list is asked for the password.
        vm.exitClickCommand.block(anchor)
        InRoom.idle()
        SignedIn.user("lockguest${System.nanoTime()}")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().childFragmentManager
        val home = await { tabs.fragments.filterIsInstance<HomeAllFragment>().firstOrNull() }
        val position = await { home.viewModel.roomList.value?.indexOfFirst { it.numId == roomId }?.takeIf { it >= 0 } }
        home.roomClickListener.block(home.requireView(), position)
        val intent: Intent = await { app.nextStartedActivity?.takeIf { it.component?.className == LiveRoomActivity::class.java.name } }
        app.grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val guestRoom = Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup().get()
        fun asked() = await { views(guestRoom.window.decorView).filterIsInstance<LiveRoomPwdDialog>().firstOrNull { it.isShowing } }

        // A wrong password is refused with the note; the right one enters.
        type(asked(), "1111")
        assertEquals(View.VISIBLE, asked().wrongPwdVisibility.value)
        type(asked(), "4321")
        assertEquals(roomId, await { guestRoom.viewModel.roomRepository.roomInfo.value }.numId)
    }
}
