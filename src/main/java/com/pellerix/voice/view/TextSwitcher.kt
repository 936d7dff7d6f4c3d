/*
 * Shows room-entry notices one at a time, sliding each nickname in over a level-dependent SVGA
 * background. addRoom feeds a FIFO capped at ten and starts the cycle, which shows the first entry
 * and posts a delayed message. The handler then shows each next entry, and once the queue is empty
 * it plays the out animation so the listener hides the view. The running flag, shared by handler,
 * listener, touch and attach/detach, keeps two cycles from starting. Nothing displays until
 * layoutId is set.
 */
package com.pellerix.voice.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.pellerix.voice.R
import com.pellerix.voice.floatroom.LocaleHelper
import com.pellerix.voice.model.SvgaImage
import com.pellerix.voice.model.SvgaInfo
import com.pellerix.voice.model.live.EnterRoom
import com.pellerix.voice.view.anim.EnterInterpolator
import kotlin.jvm.JvmOverloads
import vector.ext.view.hide
import vector.ext.view.show
import vector.util.BitmapHelper2
import vector.weak.WeakHandler

class TextSwitcher @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewSwitcher(context, attrs) {
    /**
     * Runs after each delay: on an empty queue it slides the current notice out and clears running
     * so the out listener hides the view, otherwise it shows the next entry and reposts itself.
     */
    private val handler= WeakHandler<TextSwitcher>(this) { _ ->
        if (roomQueue.size <=0) {
            this.displayNextRoom()
            this.currentView.startAnimation(this.outAnimation)
            running = false
        } else {
            this.displayNextRoom()
            this.scheduleNext(this.switcherDuration)
        }
    }
    /**
     * Index 0 is shown next; addRoom drops the oldest beyond maxQueueSize.
     */
    private var roomQueue: MutableList<EnterRoom>
    private var running: Boolean = false
    /**
     * Set by initFactory; displayNextRoom does nothing while false.
     */
    private var factoryReady: Boolean = false
    private var maxQueueSize = 10
    var switcherDuration: Long = DEFAULT_SWITCHER_DURATION
    var animationInDuration: Long = DEFAULT_ANIMATION_IN_DURATION
    var animationOutDuration: Long = DEFAULT_ANIMATION_OUT_DURATION
    /**
     * Assigning installs a factory inflating this layout for both switcher children; -1 means
     * unset and blocks display.
     */
    var layoutId: Int = -1
        set(value) {
            field = value
            initFactory(value)
        }
    private var fillParent = true
    var loop = true
    // 在触摸的时候停下来,松开的时候开始
    var interceptorTouch = false
    /**
     * Remembers that a touch stopped a running cycle, so release resumes it instead of restarting.
     */
    private var pausedByTouch = false

    /**
     * Enters from one own width to the right; the duration is read once, on first access, which
     * happens in init.
     */
    private val ltrInAnim: TranslateAnimation by lazy {
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        )
        anim.interpolator = EnterInterpolator()
        anim.duration = animationInDuration
        anim
    }

    /**
     * Leaves one width leftwards, so old and new notices move the same way.
     */
    private val ltrOutAnim: TranslateAnimation by lazy {
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            -1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        )
        anim.duration = animationOutDuration
        anim
    }

    /**
     * Mirror for right-to-left locales: enters from the left, and the matching exit leaves to the
     * right.
     */
    private val rtlInAnim: TranslateAnimation by lazy {
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            -1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        )
        anim.interpolator = EnterInterpolator()
        anim.duration = animationInDuration
        anim
    }

    private val rtlOutAnim: TranslateAnimation by lazy {
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        )
        anim.duration = animationOutDuration
        anim
    }

    /**
     * Level 0 picks the normal background, any other level the aristocracy one, each in a
     * locale-direction variant.
     */
    private fun getSvgaAssetUrl(level: Int): String {
        return  when(level) {
            NORMAL_LEVEL -> {
                if (LocaleHelper.isRtl()) {
                    "svga/normal_enter_room_bg_rtl.svga"
                } else {
                    "svga/normal_enter_room_bg_ltr.svga"
                }
            }

            else -> {
                if (LocaleHelper.isRtl()) {
                    "svga/aristocracy_enter_room_bg_rtl.svga"
                } else {
                    "svga/aristocracy_enter_room_bg_ltr.svga"
                }
            }
        }
    }

    private val outAnimationListenerHolder = OAL()

    /**
     * showNext also plays the out animation on every outgoing child, so this hides only when
     * running is false, after the handler's final slide-out.
     */
    private inner class OAL : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            if (!running) {
                currentView.hide()
                this@TextSwitcher.hide()
            }
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    }

    /**
     * With fillParent, each inflated child matches the switcher's size.
     */
    private fun initFactory(layoutId: Int) {
        setFactory(object : ViewFactory {
            override fun makeView(): View {
                val view = LayoutInflater.from(context).inflate(layoutId, null, false)
                if (fillParent) {
                    view.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
                return view
            }
        })
        factoryReady = true
    }

    /**
     * Direction comes from the locale at construction; the listener is attached once to the chosen
     * out animation.
     */
    init{
        this.roomQueue = mutableListOf()
        this.running = false
        if (LocaleHelper.isRtl()) {
            inAnimation = rtlInAnim
            outAnimation = rtlOutAnim
        } else {
            inAnimation = ltrInAnim
            outAnimation = ltrOutAnim
        }
        outAnimation.setAnimationListener(outAnimationListenerHolder)
    }

    /**
     * Fills the hidden child with the next entry and swaps it in; returns early without a layout,
     * factory or queued entry.
     */
    private fun displayNextRoom() {
        if (!factoryReady || layoutId == -1 || nextView == null) {
            return
        }
        val desc = this.pollRoom() ?: return
        val color = if (desc.level == NORMAL_LEVEL) {
            Color.WHITE
        } else {
            BitmapHelper2.getColor(R.color.color_bd995d)
        }
        nextView.findViewById<TextView>(R.id.text_switcher_text_id)?.let { textView ->
            textView.text = desc.nickname
            textView.setTextColor(color)
        }
        // 播放svga动画
        val svgaInfo = SvgaInfo()
        svgaInfo.assetUrl = getSvgaAssetUrl(desc.level)
        // A non-blank vipIcon fills the SVGA's Aristocracy_joined image slot.
        if (!desc.vipIcon.isNullOrBlank()) {
            svgaInfo.images = arrayListOf(SvgaImage("Aristocracy_joined", desc.vipIcon))
        }
        nextView.findViewById<View>(R.id.empty_view)?.let { view ->
            if (desc.level == NORMAL_LEVEL) {
                view.hide()
            } else {
                view.show()
            }
        }
        nextView.findViewById<SvgaView>(R.id.svga_view).playImmediately(svgaInfo)
        show()
        showNext()
    }

    private fun pollRoom(): EnterRoom? {
        if (this.roomQueue.isEmpty()) {
            return null
        }
        return this.roomQueue[0].also { this.roomQueue.removeAt(0) }
    }

    /**
     * Clearing the pending message first keeps at most one step queued.
     */
    private fun scheduleNext(delayTimeInMills: Long) {
        this.handler.removeMessages(0)
        this.handler.sendEmptyMessageDelayed(0, delayTimeInMills)
    }

    /**
     * Empty queue hides the switcher and both children; loop false skips starting.
     */
    private fun startCycle() {
        if (running) return
        if (roomQueue.isEmpty()) {
            hide()
            currentView.hide()
            nextView.hide()
            return
        }
        if (loop) {
            show()
            this.running = true
            this.displayNextRoom()
            this.scheduleNext(this.switcherDuration)
        }
    }

    /**
     * Cancels the pending step but leaves the current notice on screen.
     */
    private fun stopCycle() {
        if (running) {
            running = false
            this.handler.removeMessages(0)
        }
    }

    /**
     * Example: ten queued plus one makes eleven, then the head is dropped, back to ten.
     */
    fun addRoom(desc: EnterRoom) {
        this.roomQueue.add(desc)
        if (this.roomQueue.size > this.maxQueueSize) {
            this.roomQueue.removeAt(0)
        }
        this.startCycle()
    }

    /**
     * Removes every entry with this nickname, collecting matches first so the queue isn't changed
     * mid-iteration; a notice already shown stays.
     */
    fun removeRoom(desc: String) {
        val list = mutableListOf<EnterRoom>()
        this.roomQueue.forEach {
            if (it.nickname == desc) {
                list.add(it)
            }
        }
        roomQueue.removeAll(list)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.startCycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.stopCycle()
    }

    companion object {
        private const val NORMAL_LEVEL = 0
        /**
         * Milliseconds; the 3400 ms entry slide nearly fills the 3600 ms each notice stays.
         */
        private const val DEFAULT_SWITCHER_DURATION = 3600L
        private const val DEFAULT_ANIMATION_IN_DURATION = 3400L
        private const val DEFAULT_ANIMATION_OUT_DURATION = 200L
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!interceptorTouch) {
            return true
        }
        when(ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pausedByTouch) {
                    pausedByTouch = false
                    running = true
                    this.scheduleNext(this.switcherDuration)
                } else {
                    this.startCycle()
                }
                this.performClick()
            }
            else -> {
                // Later moves find running false and leave the flag set.
                if (running) {
                    pausedByTouch = true
                }
                this.stopCycle()
            }
        }
        return true
    }
}
