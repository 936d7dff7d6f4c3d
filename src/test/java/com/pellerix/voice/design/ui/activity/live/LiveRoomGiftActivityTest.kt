package com.pellerix.voice.design.ui.activity.live

import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.dialog.me.AristocracyUpgradeDialog
import lib.basic.download.DownloadQueue
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomGiftRepository
import com.pellerix.voice.design.ui.activity.me.WalletActivity
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.live.adapter.LiveGiftAdapter
import com.pellerix.voice.model.live.MessageType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From a room: the gift icon opens the panel, a sent gift takes the coins and comes back to the
 * room as the server's RTM notice; too few coins (1000) shows the no-coin dialog, whose recharge
 * opens the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomGiftActivityTest {

    /** Taps the gift icon, the gift [index] of the gift tab and Send. */
    private fun send(room: LiveRoomActivity, index: Int) {
        room.findViewById<android.view.View>(R.id.gift_iv).performClick()
        val panel = InRoom.started(LiveRoomGiftActivity::class.java)
        InRoom.find<RecyclerView>(panel) { it.adapter is LiveGiftAdapter && it.adapter!!.itemCount == 3 }
            .findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        InRoom.tap("Send", panel)
    }

    private fun coins(roomId: String) = runBlocking { RoomGiftRepository().getRoomGift(roomId).first().coins.toInt() }

    @Test
    fun giftFromTheRoom() {
        SignedIn.user("gift${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Gifts", "1", "").first().roomId }
        val room = InRoom.open(roomId)
        val start = coins(roomId)

        // The Knight animation is fetched ahead, as the app's preload list does.
        DownloadQueue.addUrl(System.getProperty("backend.url") + "svga/knight.svga", true)

        // Rocket (500) twice, to the owner on the first seat: the coins go, the room shows the gifts.
        repeat(2) { send(room, 2) }
        assertEquals(start - 1000, coins(roomId))
        val gifts = room.viewModel.micStateHandler.giftMessages.getValue()!!.filter { it.msgType == MessageType.GIFT_MSG }
        assertEquals(listOf(3, 3), gifts.map { it.gift?.giftId })
        // The first notice fetches the Rocket's animation from the stand-in; the second plays it.
        RoomScreen.await { SVGAImageView.played.takeIf { it.isNotEmpty() } }
        // 1000 coins given pass the Knight level: the stand-in's upgrade notice shows its dialog.
        val upgrade = RoomScreen.await { RoomScreen.views(room.window.decorView).firstOrNull { it is AristocracyUpgradeDialog && it.isShowing } } as AristocracyUpgradeDialog
        // Its animation plays once, then the confirm button shows.
        RoomScreen.await { upgrade.confirmBtnVisible.get().takeIf { it } }

        // A Rose with no coins left: the no-coin dialog; Recharge opens the wallet.
        send(room, 0)
        assertEquals(start - 1000, coins(roomId))
        InRoom.tap(room.getString(R.string.live_room_recharge), room)
        assertEquals(WalletActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
