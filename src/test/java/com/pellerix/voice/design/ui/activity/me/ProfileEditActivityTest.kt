package com.pellerix.voice.design.ui.activity.me

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.ui.frag.me.CountryFrag
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.profile.ProfileRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileEditActivityTest {

    private fun profile() = runBlocking { ProfileRepository().getCurrentUserInfo().first() }

    @Test
    fun typedProfileIsSavedOnceAGenderIsChosen() {
        SignedIn.user("5550103")
        val page = SignedIn.open { ProfileEditActivityCreator.create().start(it) } as ProfileEditActivity
        // the layout's root, under the screen's state layout and beside its nav bar
        val all = views(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).let { (it as ViewGroup).getChildAt(0) })
        val (nameEdit, introEdit) = all.filterIsInstance<EditText>()
        val (_, female) = all.filter { it is LinearLayout && it.hasOnClickListeners() }
        val save = all.last { it is TextView && it !is EditText && it.hasOnClickListeners() }
        nameEdit.setText("Nora Émile")
        introEdit.setText("Sings at night")

        // the page shows the country the account holds (the stand-in's, Germany); the country
        // picker opens over the page and a tapped country becomes the profile's
        val country = SignedIn.await { all.singleOrNull { it is TextView && it.text == "Germany" } } as TextView
        country.performClick()
        val picker = SignedIn.await { page.supportFragmentManager.findFragmentById(R.id.country_frag) as CountryFrag? }
        val india = SignedIn.await { picker.vm.countryCodes.value?.indexOfFirst { it.flag == "IN" }?.takeIf { it >= 0 } }
        assertTrue(picker.requireView().isShown)
        picker.itemClickListener.block(picker.requireView(), india)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("India", country.text.toString())

        // a new account has no gender: save stops before any request
        save.performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(0, profile().sex)

        female.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(female.isShown && female.isSelected)
        save.performClick()
        SignedIn.await { page.isFinishing.takeIf { it } }
        with(profile()) {
            assertEquals("Nora Émile", nickname)
            assertEquals("Sings at night", intr)
            assertEquals(2, sex)
            assertEquals("IN", this.country)
        }
    }
}
