package com.pellerix.voice.view.floatView

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pellerix.voice.floatroom.FloatRoomManager
import kotlin.math.abs

/**
 * The floating mini room shown over the app's other screens: the room cover, a tap returns to the
 * room, a drag moves every window (FloatRoomManager keeps the position), the close mark leaves it.
 */
@SuppressLint("ViewConstructor")
class LiveRoomWindow(private val activity: Activity) : FrameLayout(activity) {
    private val size = (64 * resources.displayMetrics.density).toInt()
    private val cover = ImageView(activity).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setBackgroundColor(Color.DKGRAY)
    }
    private val close = TextView(activity).apply {
        text = "×"
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.argb(160, 0, 0, 0))
        gravity = Gravity.CENTER
        setOnClickListener { FloatRoomManager.toggleFloat(false) }
    }
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    init {
        addView(cover, LayoutParams(size, size))
        val closeSize = size / 3
        addView(close, LayoutParams(closeSize, closeSize, Gravity.END or Gravity.TOP))
    }

    fun setCover(url: String?): LiveRoomWindow {
        if (!url.isNullOrBlank() && !activity.isDestroyed) {
            Glide.with(activity).load(url).into(cover)
        }
        return this
    }

    fun attach() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (parent == null) {
            content.addView(this, LayoutParams(size, size, Gravity.END or Gravity.BOTTOM).apply {
                bottomMargin = size * 2
                marginEnd = size / 4
            })
        }
    }

    fun detach() {
        (parent as? ViewGroup)?.removeView(this)
    }

    fun moveTo(x: Int, y: Int) {
        this.x = x.toFloat()
        this.y = y.toFloat()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.rawX
            downY = ev.rawY
            dragging = false
        }
        return ev.actionMasked == MotionEvent.ACTION_MOVE &&
            (abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (dragging || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragging = true
                    x += dx
                    y += dy
                    downX = event.rawX
                    downY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    FloatRoomManager.setPosition(x.toInt(), y.toInt())
                } else {
                    FloatRoomManager.jumpToRoom()
                }
            }
        }
        return true
    }
}
