package com.pellerix.voice.design.ui.activity.live

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.ActivityLiveRoomGiftBinding
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomController
import com.pellerix.voice.data.live.RoomGiftRepository
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.live.adapter.GiftCountAdapter
import com.pellerix.voice.live.adapter.LiveGiftAdapter
import com.pellerix.voice.live.adapter.LiveGiftNumberAdapter
import com.pellerix.voice.model.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From a room: the receiver and count pickers choose whom a gift goes to and how many; a bag item
 * goes from the sender's bag to the receiver's; a headwear is bought and the receiver wears it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomGiftPickersTest {

    private fun panel(room: LiveRoomActivity): LiveRoomGiftActivity {
        room.findViewById<View>(R.id.gift_iv).performClick()
        return InRoom.started(LiveRoomGiftActivity::class.java)
    }

    /** The panel's binding: its receiver bar (tabLayout) and count bar (contentLayout). */
    private fun binding(panel: LiveRoomGiftActivity) =
        RoomScreen.views(panel.window.decorView).firstNotNullOf { DataBindingUtil.getBinding<ActivityLiveRoomGiftBinding>(it) }

    /** Taps row [index] of the list whose adapter is an [adapter] and that passes [test]. */
    private fun row(panel: LiveRoomGiftActivity, adapter: Class<*>, index: Int, test: (RecyclerView) -> Boolean = { true }) {
        val list = InRoom.find<RecyclerView>(panel) { adapter.isInstance(it.adapter) && test(it) }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        InRoom.idle()
    }

    private fun shows(list: RecyclerView, text: String) = RoomScreen.text(list, text) != null

    private fun coins(roomId: String) = runBlocking { RoomGiftRepository().getRoomGift(roomId).first().coins.toInt() }

    /** The bag of [user] as the stand-in holds it: gift name to count. */
    private fun bag(user: User) = runBlocking {
        UserPreferences.saveUser(user)
        RoomGiftRepository().getGiftList().first().associate { it.name to it.giftCount }
    }

    /** The gift page of tab [type] (0 gift, 1 headwear, 2 bag) whose first item is [name]. */
    private fun page(list: RecyclerView, type: Int, name: String) =
        (list.adapter as LiveGiftAdapter).getItems()?.firstOrNull()?.let { it.type == type && it.name == name } == true

    @Test
    fun pickersHeadwearAndBag() {
        val owner = SignedIn.user("picker${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Bags", "1", "").first().roomId }
        // Two free Roses in the owner's bag; a guest in the room before the owner.
        repeat(2) { runBlocking { RoomGiftRepository().receiveFreeGift(roomId, "1").first() } }
        val guest = SignedIn.user("guest${System.nanoTime()}")
        runBlocking { RoomController().enterRoomInfo2(roomId, "", guest.userId).first() }
        UserPreferences.saveUser(owner)
        val room = InRoom.open(roomId)
        val start = coins(roomId)

        // Gift tab: the receiver is the guest until the picker chooses the owner; the count picker chooses 7.
        var gifts = panel(room)
        assertEquals(guest.userId, gifts.viewModel.selectedMember.value?.uid)
        binding(gifts).tabLayout.performClick()
        InRoom.idle()
        row(gifts, LiveGiftNumberAdapter::class.java, gifts.viewModel.getMemberList().indexOfFirst { it.uid == owner.userId })
        assertNotNull(RoomScreen.text(binding(gifts).tabLayout.rootView, owner.nickname))
        binding(gifts).contentLayout.performClick()
        InRoom.idle()
        row(gifts, GiftCountAdapter::class.java, 1)
        assertNotNull(RoomScreen.views(gifts.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == "7" })
        row(gifts, LiveGiftAdapter::class.java, 0) { page(it, 0, "Rose") }
        InRoom.tap("Send", gifts)
        assertEquals(start - 70, coins(roomId))

        // Bag tab: the owner's 9 Roses (2 free, 7 given); one goes to the guest, for no coins.
        gifts = panel(room)
        InRoom.tap(gifts.getString(R.string.live_room_bag_tab), gifts)
        row(gifts, LiveGiftAdapter::class.java, 0) { page(it, 2, "Rose") && shows(it, "x 9") }
        // 17 is more than the bag holds: the count stays 1.
        binding(gifts).contentLayout.performClick()
        InRoom.idle()
        row(gifts, GiftCountAdapter::class.java, 2)
        assertEquals(1, gifts.viewModel.selectedCount.value?.count)
        InRoom.tap("Send", gifts)
        assertEquals(start - 70, coins(roomId))

        // Headwear tab: the Halo (200) is bought for the guest, who wears it.
        gifts = panel(room)
        InRoom.tap(gifts.getString(R.string.live_room_headwear_tab), gifts)
        row(gifts, LiveGiftAdapter::class.java, 0) { page(it, 1, "Halo") }
        InRoom.tap("Send", gifts)
        assertEquals(start - 270, coins(roomId))
        val worn = runBlocking { RoomController().getAllUsers(roomId).first() }.room_user!!.first { it.uid == guest.userId }
        assertEquals(System.getProperty("backend.url") + "svga/halo.svga", worn.headwear?.svgaImg)

        assertEquals(mapOf("Rose" to 8), bag(owner))
        assertEquals(mapOf("Rose" to 1), bag(guest))
    }
}
