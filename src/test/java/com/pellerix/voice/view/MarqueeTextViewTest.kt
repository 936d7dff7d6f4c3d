package com.pellerix.voice.view

import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarqueeTextViewTest {

    @Test
    fun encodedNameIsDecodedOnceAndKeptAcrossLayouts() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val marquee = MarqueeTextView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(marquee) })

        // A room name as the server sends it, URL-encoded: "1+1 fans".
        marquee.text = "1%2B1+fans"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1+1 fans", marquee.text)

        // The window regains focus (a dialog closed): the view is laid out again.
        marquee.dispatchWindowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1+1 fans", marquee.text)
    }
}
