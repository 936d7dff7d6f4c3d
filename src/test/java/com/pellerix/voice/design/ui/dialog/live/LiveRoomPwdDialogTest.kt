package com.pellerix.voice.design.ui.dialog.live

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveRoomPwdDialogTest {

    @Test
    fun confirmIsOfferedOnlyForFourDigits() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dialog = LiveRoomPwdDialog(activity, false)
        var sent: String? = null
        dialog.onClickConfirm = { sent = it }
        val type = { text: String -> dialog.onPwdTextChanged.block(text, 0, 0, text.length) }

        type("123")
        assertFalse(dialog.confirmEnable.get())
        assertEquals("3", dialog.thirdCode.value)

        type("0042")
        assertTrue(dialog.confirmEnable.get())
        dialog.clickConfirm()
        assertEquals("0042", sent)

        type("00421")
        assertFalse(dialog.confirmEnable.get())

        // The code cut at once empties every box.
        type("")
        assertEquals(listOf("", "", "", ""), listOf(dialog.firstCode, dialog.secondCode, dialog.thirdCode, dialog.fourCode).map { it.value })
    }
}
