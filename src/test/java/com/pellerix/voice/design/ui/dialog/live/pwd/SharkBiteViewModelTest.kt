package com.pellerix.voice.design.ui.dialog.live.pwd

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.pellerix.main.proto.PbGame
import com.pellerix.main.proto.PbPush
import com.pellerix.main.proto.PbUserOuterClass
import com.pellerix.voice.floatroom.MessageFactory
import com.pellerix.voice.live.adapter.sharkbite.ParticipantAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A Shark Bite notice as it comes over RTM moves the game panel from waiting to playing to over. */
@RunWith(RobolectricTestRunner::class)
class SharkBiteViewModelTest {

    private fun notice(act: String) = PbPush.PbRoomGameSharkNotice.parseFrom(
        PbPush.PbRoomGameSharkNotice.newBuilder()
            .setAct(act)
            .setCurrentUid("7")
            .setAnswer(3)
            .setGameInfo(PbGame.PbGameInfo.newBuilder().setId("g1"))
            .addParticipants(PbUserOuterClass.PbUser.newBuilder().setUid("7").setNickname("Ann"))
            .addParticipants(PbUserOuterClass.PbUser.newBuilder().setUid("8").setNickname("Bob"))
            .build().toByteArray()
    )

    @Test
    fun startAndStopNoticesChangeTheGameState() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val adapter = ParticipantAdapter(activity)
        val game = SharkBiteViewModel(activity.lifecycleScope)
        assertTrue(game.initVisible.isTrue())

        game.setGameInfo(MessageFactory.fromSharkNotice(notice("start")), adapter)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(game.startVisible.isTrue())
        assertFalse(game.initVisible.isTrue())
        assertEquals("7", game.currentUid.value)
        assertEquals("7", adapter.uidData.value)
        // Two players, padded with empty seats to ten.
        assertEquals(listOf("7", "8", "", "", "", "", "", "", "", ""), game.seatList.value?.map { it.uid })

        game.setGameInfo(MessageFactory.fromSharkNotice(notice("stop")), adapter)
        assertTrue(game.stopVisible.isTrue())
        assertFalse(game.startVisible.isTrue())
        assertEquals(3, game.answer.value)
    }
}
