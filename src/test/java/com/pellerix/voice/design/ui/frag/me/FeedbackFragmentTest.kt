package com.pellerix.voice.design.ui.frag.me

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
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
import com.pellerix.voice.model.me.MyFeedbackImg
import com.pellerix.voice.R
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.profile.FeedbackRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {

    @Test
    fun submitStaysOffUntilTextIsTypedThenTheFeedbackAndItsPictureAreFiled() {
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
        // An open ticket says it waits for a reply.
        assertTrue(views(ticket.window.decorView).any { it is TextView && it.isShown && it.text == ticket.getString(R.string.wait_for_reply) })

        // The bar's Feedback tab leads back to the form.
        val tab = views(page.navBar).first { it is TextView && it.text == page.getString(R.string.feedback) }
        generateSequence(tab) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        SignedIn.await { page.state.value?.takeIf { it == 0 } }

        // A second ticket with a picture from the album: My feedback shows the picture the stand-in keeps.
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val album = Uri.parse("content://media/external/images/media/7")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(album, ByteArrayInputStream(picture))
        form.onResultData(FeedbackFragment.REQUEST_ALBUM, Activity.RESULT_OK, Intent().setData(album))
        text.setText("Screen goes black")
        submit.performClick()
        val both = SignedIn.await { page.supportFragmentManager.fragments.filterIsInstance<MyFeedbackFragment>().firstOrNull()?.takeIf { it.viewModel.feedbackListLive.value?.size == 2 } }
        both.itemClickListener.block(both.requireView(), both.viewModel.feedbackListLive.value!!.indexOfFirst { it.content == "Screen goes black" })
        val detail = Robolectric.buildActivity(MyFeedbackDetailActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val shown = SignedIn.await { detail.viewModel.feedbackDetailsLive.value?.filterIsInstance<MyFeedbackImg>()?.singleOrNull() }
        val served = OkHttpClient().newCall(Request.Builder().url(shown.url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(picture, served)

        // Four pictures take the add button's place; removing one brings it back.
        repeat(4) {
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(album, ByteArrayInputStream(picture))
            form.onResultData(FeedbackFragment.REQUEST_ALBUM, Activity.RESULT_OK, Intent().setData(album))
        }
        assertTrue(form.viewModel.imageList.value!!.none { it.add })
        form.imageAdapter.onItemClick!!(form.viewModel.imageList.value!!.first())
        assertTrue(form.viewModel.imageList.value!!.last().add)
    }
}
