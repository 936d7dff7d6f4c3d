package com.pellerix.voice.design.ui.frag.me

import android.os.Looper
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import java.time.Duration
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pellerix.voice.design.ui.activity.me.FeedbackActivity
import com.pellerix.voice.design.ui.activity.me.FeedbackActivityCreator
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.profile.FeedbackRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {

    @Test
    fun submitStaysOffUntilTextIsTypedThenTheFeedbackIsFiled() {
        SignedIn.user("5550104")
        val page = SignedIn.open { FeedbackActivityCreator.create().start(it) } as FeedbackActivity
        val form = page.myFeedbackFragment
        SignedIn.await { form.viewModel.categories.value?.firstOrNull() }
        val all = views(form.requireView())
        val text = all.filterIsInstance<EditText>().single()
        val submit = all.last { it is TextView && it !is EditText && it.hasOnClickListeners() }

        // the form is the page shown first; an empty text keeps submit off
        text.setText("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertFalse(submit.isEnabled)
        text.setText("Mic drops out")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(submit.isEnabled)

        submit.performClick()
        SignedIn.await { page.state.value?.takeIf { it == 1 } }
        val mine = runBlocking { FeedbackRepository().getMyFeedbacks().first() }
        assertEquals("Mic drops out", mine.single().content)
    }
}
