package com.pellerix.voice.design.ui.activity.me

import android.os.Looper
import android.widget.TextView
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.ui.dialog.me.DateOfBirthDialog
import com.pellerix.voice.design.viewModel.me.SignedIn
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileBirthdayTest {

    @Test
    fun doneOnThePickersOwnDateGivesToday() {
        SignedIn.user("5550104")
        val page = SignedIn.open { ProfileEditActivityCreator.create().start(it) } as ProfileEditActivity
        val hint = page.getString(R.string.choose_your_birth)
        val birthday = SignedIn.await { views(page.window.decorView).singleOrNull { it is TextView && it.text == hint } } as TextView
        birthday.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // a new account has no birthday: Done takes the picker's own date, today
        val dialog = views(page.window.decorView).single { it is DateOfBirthDialog }
        views(dialog).single { it is TextView && it.text == page.getString(R.string.label_done) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val today = Calendar.getInstance()
        assertEquals("${today.get(Calendar.DAY_OF_MONTH)}/${today.get(Calendar.MONTH) + 1}/${today.get(Calendar.YEAR)}", birthday.text.toString())
    }
}
