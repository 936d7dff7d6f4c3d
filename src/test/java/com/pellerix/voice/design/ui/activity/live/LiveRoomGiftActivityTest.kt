package com.pellerix.voice.design.ui.activity.live

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomGiftRepository
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.live.adapter.LiveGiftAdapter
import com.pellerix.voice.model.live.LiveRoomMember
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.basic.bus.BusMessage
import lib.basic.bus.LiveBusObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gift panel as a room opens it for a member: pick a gift, send; too few coins is answered 1000. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomGiftActivityTest {

    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun <T : View> find(v: View, type: Class<T>, test: (T) -> Boolean): T? {
        if (type.isInstance(v) && test(type.cast(v)!!)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type, test)?.let { return it }
        return null
    }

    /** Opens the panel for [to], taps the gift [index] of the gift tab and Send. */
    private fun send(roomId: String, to: LiveRoomMember, index: Int) {
        val app = RuntimeEnvironment.getApplication()
        LiveRoomGiftActivityCreator.create(roomId).receiver(to).start(app)
        val panel = Robolectric.buildActivity(LiveRoomGiftActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val root = panel.window.decorView
        find(root, RecyclerView::class.java) { it.adapter is LiveGiftAdapter && it.adapter!!.itemCount == 3 }!!
            .findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        find(root, TextView::class.java) { it.text == "Send" }!!.performClick()
        idle()
    }

    private fun coins(roomId: String) = runBlocking { RoomGiftRepository().getRoomGift(roomId).first().coins.toInt() }

    @Test
    fun sendSpendsTheCoinsAndTooFewCoinsPostsTheNoCoinEvent() {
        val owner = SignedIn.user("owner${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Gifts", "1", "").first().roomId }
        SignedIn.user("fan${System.nanoTime()}")
        val to = LiveRoomMember().apply { uid = owner.userId; nickname = owner.nickname }
        val start = coins(roomId)
        val events = mutableListOf<BusMessage>()
        val host = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        ServiceBus.subscribe(host).also { LiveBusObserver.observe(host, it.liveData) { m -> events += m } }

        // Rocket (500) twice: the stand-in takes the coins.
        repeat(2) { send(roomId, to, 2) }
        SignedIn.await { coins(roomId).takeIf { it == start - 1000 } }

        // A Rose with no coins left: the stand-in answers 1000 and the room hears send_gift_event false.
        send(roomId, to, 0)
        assertEquals(false, SignedIn.await { events.lastOrNull { it.key == "send_gift_event" } }.data)
        assertEquals(start - 1000, coins(roomId))
    }
}
