package com.pellerix.voice.design.viewModel.me

import android.app.Application
import com.pellerix.voice.profile.FeedbackRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackViewModelTest {

    @Test
    fun emptyTextKeepsSubmitOffAndTypedFeedbackIsFiled() {
        SignedIn.user("5550101")
        val vm = FeedbackViewModel()

        vm.onContentChanged("")
        assertFalse(vm.submitEnabledState.get())
        assertEquals("0/1000", vm.countLabel.value)

        vm.onContentChanged("Mic drops out")
        assertTrue(vm.submitEnabledState.get())
        vm.loadCategories()
        val category = SignedIn.await { vm.categories.value?.firstOrNull() }
        vm.selectCategory(category)
        vm.submit("add")
        val filed = SignedIn.await { vm.feedbackData.value }

        val mine = runBlocking { FeedbackRepository().getMyFeedbacks().first() }
        assertEquals(listOf(filed.feedbackId), mine.map { it.id })
        assertEquals("Mic drops out", mine.single().content)
    }
}
