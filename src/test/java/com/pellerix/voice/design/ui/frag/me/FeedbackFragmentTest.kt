package com.pellerix.voice.design.ui.frag.me

import android.os.Looper
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pellerix.voice.design.ui.activity.me.FeedbackActivity
import com.pellerix.voice.design.ui.activity.me.FeedbackActivityCreator
import com.pellerix.voice.design.ui.activity.me.MyFeedbackDetailActivity
import com.pellerix.voice.R
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.profile.FeedbackRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

        // The ticket's page dates it today.
        val list = page.supportFragmentManager.fragments.filterIsInstance<MyFeedbackFragment>().single()
        list.itemClickListener.block(list.requireView(), SignedIn.await { list.viewModel.feedbackListLive.value?.size?.takeIf { it == 1 } } - 1)
        val ticket = Robolectric.buildActivity(MyFeedbackDetailActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        SignedIn.await { views(ticket.window.decorView).firstOrNull { it is TextView && it.text.startsWith(today) } }

        // The bar's Feedback tab leads back to the form.
        val tab = views(page.navBar).first { it is TextView && it.text == page.getString(R.string.feedback) }
        generateSequence(tab) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        SignedIn.await { page.state.value?.takeIf { it == 0 } }
    }
}
