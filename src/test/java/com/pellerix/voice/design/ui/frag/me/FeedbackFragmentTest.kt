package com.pellerix.voice.design.ui.frag.me

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import java.time.Duration
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pellerix.voice.design.ui.activity.me.FeedbackActivity
import com.pellerix.voice.design.ui.activity.me.FeedbackActivityCreator
import com.pellerix.voice.design.ui.activity.me.MyFeedbackDetailActivity
import com.pellerix.voice.model.me.MyFeedbackImg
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

        // A second ticket with a picture from the album: My feedback shows the picture the stand-in keeps.
        page.state.value = 0
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val album = Uri.parse("content://media/external/images/media/7")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(album, ByteArrayInputStream(picture))
        form.onResultData(FeedbackFragment.REQUEST_ALBUM, Activity.RESULT_OK, Intent().setData(album))
        text.setText("Screen goes black")
        submit.performClick()
        val list = SignedIn.await { page.supportFragmentManager.fragments.filterIsInstance<MyFeedbackFragment>().firstOrNull()?.takeIf { it.viewModel.feedbackListLive.value?.size == 2 } }
        list.itemClickListener.block(list.requireView(), list.viewModel.feedbackListLive.value!!.indexOfFirst { it.content == "Screen goes black" })
        val detail = Robolectric.buildActivity(MyFeedbackDetailActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val shown = SignedIn.await { detail.viewModel.feedbackDetailsLive.value?.filterIsInstance<MyFeedbackImg>()?.singleOrNull() }
        val served = OkHttpClient().newCall(Request.Builder().url(shown.url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(picture, served)
    }
}
