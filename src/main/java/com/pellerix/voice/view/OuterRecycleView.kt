/*
 * Counts finished vertical swipes on a RecyclerView without changing its scrolling, because every
 * event is still passed to super. The Y of each ACTION_DOWN is stored, and the net distance is
 * measured at ACTION_UP or ACTION_CANCEL. Only moves longer than the system touch slop count, and
 * the totals build up until resetSlideCounts clears them.
 */
package com.pellerix.voice.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class OuterRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): RecyclerView(context, attrs, defStyleAttr) {

    var mTouchSlop: Int
    var preY = 0f

    var slideUpCount = 0
    var slideDownCount = 0

    init {
        val configuration = ViewConfiguration.get(context)
        // The slop is scaled to the screen density, so the threshold is the same physical distance
        // on every device.
        mTouchSlop = configuration.scaledTouchSlop
    }

    fun resetSlideCounts() {
        slideUpCount = 0
        slideDownCount = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // count vertical swipes that are longer than the touch slop
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                preY = ev.y
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                val det = ev.y - preY
                if (abs(det) > mTouchSlop) {
                    // Y grows downward, so a positive delta (for example 100 to 180 gives 80)
                    // means the finger ended lower, and that increments slideUpCount.
                    if (det > 0) {
                        slideUpCount++
                    } else {
                        slideDownCount++
                    }
                }
            }
        }
        return super.onTouchEvent(ev)
    }

}
