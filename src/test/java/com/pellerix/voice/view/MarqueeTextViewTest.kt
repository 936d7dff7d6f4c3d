package com.pellerix.voice.view

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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

    @Test
    @Config(application = android.app.Application::class)
    fun wrapContentWidthHoldsShortTextAndPadding() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        vector.appContext = activity.application
        val marquee = MarqueeTextView(activity)
        marquee.setPadding(10, 0, 10, 0)
        marquee.text = "Room"
        marquee.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        val paint = Paint().apply {
            textSize = marquee.textSize.toFloat()
            typeface = Typeface.DEFAULT_BOLD
        }
        val needed = paint.measureText("Room") + 20
        assertTrue("${marquee.measuredWidth} < $needed", marquee.measuredWidth >= needed)
    }
}
