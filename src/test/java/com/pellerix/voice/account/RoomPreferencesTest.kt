package com.pellerix.voice.account

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The room asks its followers to be notified at most once a day. */
@RunWith(RobolectricTestRunner::class)
class RoomPreferencesTest {

    @Test
    fun pushIsDoneForTodayOnlyAfterItWasShownToday() {

        assertFalse(RoomPreferences.isRoomPushNotificationDoneToday())
        RoomPreferences.saveRoomPushNotificationDay()
        assertTrue(RoomPreferences.isRoomPushNotificationDoneToday())

        // A push shown on another day does not count for today.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.get(Calendar.DATE)
        RoomPreferences.put("room_push_notification", yesterday)
        assertFalse(RoomPreferences.isRoomPushNotificationDoneToday())
    }
}
