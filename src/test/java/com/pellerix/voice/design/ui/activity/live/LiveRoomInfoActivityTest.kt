package com.pellerix.voice.design.ui.activity.live

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.pellerix.voice.R
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.design.ui.activity.live.RoomScreen.text
import com.pellerix.voice.design.ui.activity.me.HomepageActivity
import com.pellerix.voice.design.ui.frag.live.LiveRoomProfileFrag
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.NewLiveRoomApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.ahleen.ui.dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A guest follows ("joins") the room from the room and from its info page, shows in the followers tab, and leaves again. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomInfoActivityTest {

    private fun followers(roomId: String) =
        runBlocking { ApiFactory.create(NewLiveRoomApi::class.java, true).getRoomFollowers(roomId, 1).first() }.recs.orEmpty().map { it.uid }

    /** On screen: shown and not squeezed to nothing. */
    private fun shown(v: View?) = v != null && v.isShown && v.height > 0

    private fun button(page: View, label: String) = RoomScreen.views(page).filterIsInstance<TextView>().firstOrNull { it.text.toString() == label }

    @Test
    fun guestFollowsFromTheRoomAndTheInfoPage() {
        SignedIn.user("infohost${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Info room", "1", "Hello all").first().roomId }
        val guest = SignedIn.user("infoguest${System.nanoTime()}")
        val room = InRoom.open(roomId)
        val vm = room.viewModel.roomRepository

        // Follow from the room's own button: the stand-in holds the follow and the room stops offering it.
        vm.friendClick.block(View(room))
        InRoom.idle()
        assertEquals(listOf(guest.userId), followers(roomId))
        assertFalse(vm.canCollect.get())
        assertEquals(1, vm.roomInfo.value!!.isCollect)

        // The info page: the profile tab shows the room, the followers tab the guest, the button offers leaving.
        vm.roomClick.block(View(room))
        val info = InRoom.started(LiveRoomInfoActivity::class.java)
        val page = info.window.decorView
        assertNotNull(text(page, "Info room"))
        assertNotNull(text(page, "Hello all"))
        assertTrue(shown(text(page, guest.nickname)))
        assertTrue(shown(button(page, info.getString(R.string.live_room_had_unjoin))))
        // The profile tab copies the room's id.
        info.supportFragmentManager.fragments.filterIsInstance<LiveRoomProfileFrag>().single().copyClickListener.block(View(info))
        assertEquals(roomId, info.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        // Leave asks first; on confirm the stand-in drops the follow, the tab empties and the room offers following again.
        InRoom.tap(info.getString(R.string.live_room_had_unjoin), info)
        InRoom.find<CommonDialog>(info) { it.isShowing }.confirmClick.block(View(info))
        InRoom.idle()
        assertEquals(emptyList<String>(), followers(roomId))
        assertFalse(shown(text(page, guest.nickname)))
        assertTrue(shown(button(page, info.getString(R.string.live_room_ready_join))))
        assertTrue(vm.canCollect.get())
        assertEquals(0, vm.roomInfo.value!!.isCollect)

        // Join from the info page: followed again, listed again.
        InRoom.tap(info.getString(R.string.live_room_ready_join), info)
        assertEquals(listOf(guest.userId), followers(roomId))
        assertTrue(shown(text(page, guest.nickname)))
        assertEquals(1, vm.roomInfo.value!!.isCollect)

        // A follower's row opens their homepage.
        InRoom.tap(guest.nickname, info)
        val homepage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomepageActivity::class.java.name, homepage.component!!.className)
        assertTrue(guest.userId in homepage.extras!!.keySet().map { homepage.extras!!.get(it) })
    }
}
