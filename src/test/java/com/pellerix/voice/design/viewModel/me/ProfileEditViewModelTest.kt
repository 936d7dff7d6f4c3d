package com.pellerix.voice.design.viewModel.me

import android.app.Application
import com.pellerix.voice.profile.ProfileRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileEditViewModelTest {

    private fun profile() = runBlocking { ProfileRepository().getCurrentUserInfo().first() }

    @Test
    fun savedEditsReachTheProfileAndNoGenderSavesNothing() {
        SignedIn.user("5550102")
        val vm = ProfileEditViewModel()
        vm.init()
        vm.nickname.value = "Nora Émile"
        vm.intro.value = "Sings at night"
        vm.setBirthday("1999", "03", "07")

        // Neither gender chosen: save stops before any request.
        vm.maleChecked.value = false
        vm.save()
        Thread.sleep(200)
        assertNull(vm.saveResult.value)
        assertEquals("", profile().birthday.orEmpty())

        vm.onFemaleSelected()
        vm.save()
        SignedIn.await { vm.saveResult.value }
        with(profile()) {
            assertEquals("Nora Émile", nickname)
            assertEquals("Sings at night", intr)
            assertEquals("1999-03-07", birthday)
            assertEquals(2, sex)
        }
    }
}
