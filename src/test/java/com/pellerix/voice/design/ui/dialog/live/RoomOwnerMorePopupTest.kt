package com.pellerix.voice.design.ui.dialog.live

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pellerix.voice.R
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomController
import com.pellerix.voice.data.live.RoomInfoRepository
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.live.InRoom
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen.await
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.ui.dialog.live.music.MusicPlayListDialog
import com.pellerix.voice.design.ui.frag.HomeFragment
import com.pellerix.voice.design.ui.frag.home.HomeAllFragment
import com.pellerix.voice.design.ui.frag.home.HomeRelatedFragment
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
    fun ownerMenusAndAGuestAskedForThePassword() {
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
        views(theme).filterIsInstance<RecyclerView>().single().getChildAt(1).performClick()
        InRoom.tap(room.getString(R.string.label_done), room)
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

        // The owner leaves. A guest who follows the room opens it from the home's Related tab and is asked
        // for the password first; a wrong one is refused with a note, the right one opens the room with it.
        vm.exitClickCommand.block(anchor)
        InRoom.idle()
        SignedIn.user("lockguest${System.nanoTime()}")
        runBlocking { RoomController().attentionRoom2(roomId).first() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().childFragmentManager
        fun asked(screen: Activity) = await { views(screen.window.decorView).filterIsInstance<LiveRoomPwdDialog>().firstOrNull { it.isShowing } }
        fun started(): Intent = await { app.nextStartedActivity?.takeIf { it.component?.className == LiveRoomActivity::class.java.name } }
        val related = await { tabs.fragments.filterIsInstance<HomeRelatedFragment>().firstOrNull() }
        related.roomItemClickListener.block(related.requireView(), await { related.vm.roomList.value?.indexOfFirst { it.numId == roomId }?.takeIf { it >= 0 } })
        type(asked(main), "1111")
        assertEquals(View.VISIBLE, asked(main).wrongPwdVisibility.value)
        type(asked(main), "4321")
        assertEquals("4321", started().getStringExtra("roomPw"))

        // From the All list the room opens at once and asks for the password inside (the joiner takes one tap per 1.5 s).
        Thread.sleep(1500)
        app.grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val home = await { tabs.fragments.filterIsInstance<HomeAllFragment>().firstOrNull() }
        home.roomClickListener.block(home.requireView(), await { home.viewModel.roomList.value?.indexOfFirst { it.numId == roomId }?.takeIf { it >= 0 } })
        val guestRoom = Robolectric.buildActivity(LiveRoomActivity::class.java, started()).setup().get()
        type(asked(guestRoom), "4321")
        assertEquals(roomId, await { guestRoom.viewModel.roomRepository.roomInfo.value }.numId)
    }
}
