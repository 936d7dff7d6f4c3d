package com.pellerix.voice.room.gift

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.BackendServer
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomGiftRepository
import com.pellerix.voice.login.RegisterRepository
import com.pellerix.voice.model.live.SendGift
import com.pellerix.voice.startup.initSdk
import f.m.feature.loader.ServiceLocator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.basic.bus.BusMessage
import lib.basic.bus.LiveBusObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The gift panel's send goes through RoomActions (RoomListener) to the stand-in's gift endpoint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomListenerTest {

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun sendSpendsCoinsAndTooFewCoinsPostsTheNoCoinEvent() = runBlocking {
        vector.appContext = RuntimeEnvironment.getApplication()
        app.util.AppEnv.init(RuntimeEnvironment.getApplication(), false)
        app.preferences.init.PreferenceInitializer.install(vector.appContext, app.preferences.provider.MultiProcessPreferenceProvider())
        BackendServer.start()
        initSdk()
        UserPreferences.saveUser(RegisterRepository().registerAccount("gift${System.nanoTime()}", "pw", "DE").first())
        val roomId = LiveRoomRepository().createRoom("Gifts", "1", "").first().roomId

        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val events = mutableListOf<BusMessage>()
        val subscription = ServiceBus.subscribe(owner)
        LiveBusObserver.observe(owner, subscription.liveData) { events += it }
        val actions = ServiceLocator.load(RoomActions::class.java)
        val gifts = RoomGiftRepository()
        val start = gifts.getRoomGift(roomId).first().coins.toInt()

        // One rose (price 10) to the owner: the stand-in takes the coins.
        actions.sendGift(roomId, SendGift().apply {
            giftType = "gift"; giftId = "1"; giftCount = 1; this.roomId = roomId; receiverId = "1"
        })
        waitFor { gifts.getRoomGiftBlocking(roomId) == start - 10 }
        assertEquals(start - 10, gifts.getRoomGiftBlocking(roomId))

        // 777 rockets cost more than the balance: the server answers 1000 and the room hears
        // send_gift_event false (no coins), the balance stays.
        actions.sendGift(roomId, SendGift().apply {
            giftType = "gift"; giftId = "3"; giftCount = 777; this.roomId = roomId; receiverId = "1"
        })
        waitFor { events.any { it.key == "send_gift_event" } }
        assertEquals(false, events.single { it.key == "send_gift_event" }.data)
        assertEquals(start - 10, gifts.getRoomGiftBlocking(roomId))
    }

    private fun RoomGiftRepository.getRoomGiftBlocking(roomId: String) =
        runBlocking { getRoomGift(roomId).first().coins.toInt() }
}
