package com.pellerix.voice.design.ui.activity.live

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomController
import com.pellerix.voice.design.ui.activity.live.RoomScreen.await
import com.pellerix.voice.design.ui.activity.live.RoomScreen.text
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.ui.activity.me.HomepageActivity
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.live.adapter.LiveNumbersAdapter
import com.pellerix.voice.live.adapter.OnlineMemberAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The room's member count opens the online list: who is in the room; a row opens that profile. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomOnlineMemberActivityTest {

    @Test
    fun onlineListFromTheRoom() {
        val owner = SignedIn.user("host${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Crowd", "1", "").first().roomId }
        val guest = SignedIn.user("visitor${System.nanoTime()}")
        runBlocking { RoomController().enterRoomInfo2(roomId, "", guest.userId).first() }
        UserPreferences.saveUser(owner)
        val room = InRoom.open(roomId)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        // The count beside the members' avatars.
        val row = views(room.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is LiveNumbersAdapter }
        val numbers = DataBindingUtil.findBinding<ViewDataBinding>(row)!!.root
        var count: View = await { text(numbers, "2") }
        while (!count.hasOnClickListeners()) count = count.parent as View
        count.performClick()
        val list = InRoom.started(LiveRoomOnlineMemberActivity::class.java)
        await { text(list.window.decorView, list.getString(R.string.live_room_online_user_nums).format(2)) }
        val members = InRoom.find<RecyclerView>(list) { it.adapter is OnlineMemberAdapter }
        await { text(members, guest.nickname) }
        assertEquals(setOf(owner.userId, guest.userId), list.viewModel.memberItems.value!!.map { it.uid }.toSet())

        // The guest's row opens the guest's profile.
        InRoom.tap(guest.nickname, list)
        val profile = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomepageActivity::class.java.name, profile.component?.className)
        assertEquals(guest.userId, profile.getStringExtra("uid"))
    }
}
