/*
 * Shows room push notifications one at a time as a banner that slides down and fades in, then
 * slides up and fades out. setData appends to pendingQueue and posts to a weak handler. If nothing
 * is showing, the handler moves the head of the queue into the notification state that the
 * inflated binding displays, then starts the animation. When the animation ends, it hides the view
 * and posts again, which drains the queue. The queue is cleared on detach and when the window
 * becomes GONE.
 */
package com.pellerix.voice.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.ListState
import com.pellerix.voice.binding2.RoomPushNotificationBinding
import com.pellerix.voice.callback.StringPairCallback
import com.pellerix.voice.model.live.RoomPushNotification
import vector.display.ConverterFactory
import vector.ext.layoutInflater
import vector.ext.lifecycleOwner
import vector.ext.view.hide
import vector.ext.view.show
import vector.listener.ViewListeners
import vector.network.image.CircleShaper
import vector.util.SystemBarSizes
import vector.util2.IntSize
import vector.weak.WeakHandler

class RoomPushNotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val pushAvatarResize = IntSize(ConverterFactory.get().dp(35), ConverterFactory.get().dp(35))

    val circleShaper = CircleShaper()

    /**
     * Sits 4 dp below the status bar, so with a 72 px status bar and 12 px for 4 dp it comes to 84
     * px.
     */
    val topMargin = ConverterFactory.get().dp(4) + SystemBarSizes.getStatusBarHeight()

    val notification = ListState<RoomPushNotification>()

    /**
     * Reads the notification currently shown; a click does nothing if none has been shown yet or
     * if no callback is bound.
     */
    val onClickJoin = ViewListeners.clickListener {
        notification.value?.run {
            onClickJoinBinding?.block?.invoke(
                roomId,
                fromUid
            )
        }
    }

    var onClickJoinBinding: StringPairCallback? = null

    private val pendingQueue = mutableListOf<RoomPushNotification>()

    // slides in, stays for 3 seconds, then slides out and requests the next notification
    private val notificationAnim by lazy {
        // -68 dp places the banner above its resting spot; both sets move between this offset and
        // 0, with alpha running between 0 and 1, over 400 ms.
        val targetTrans = -ConverterFactory.get().dp(68).toFloat()
        val animator = AnimatorSet()
        animator.play(
            ObjectAnimator.ofFloat(this, "translationY", targetTrans, 0f).apply {
                duration = 400
            })
        animator.play(
            ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                duration = 400
            })
        animator.interpolator = DecelerateInterpolator()
        val disapperAnim = AnimatorSet()
        disapperAnim.play(
            ObjectAnimator.ofFloat(this, "translationY", 0f, targetTrans).apply {
                duration = 400
            })
        disapperAnim.play(
            ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
                duration = 400
            })
        disapperAnim.interpolator = DecelerateInterpolator()
        val appearAnim = AnimatorSet().apply {
            // The 3000 ms delay counts from the start of the set, so the slide-out begins at 3000
            // ms and the banner stays fully shown for about 2.6 s after its 400 ms entrance.
            play(disapperAnim).after(animator).after(3000)
        }
        appearAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                // Clearing showing before posting lets the handler take the next queued item; if
                // the queue is empty, the view simply stays hidden.
                showing = false
                hide()
                sendNextMessage()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
                show()
            }

        })
        appearAnim
    }

    private var showing = false

    // shows the next queued notification unless one is already showing
    private val handler = WeakHandler(this) {
        // The head is peeked first, so pollFirst is called only when an item exists, and an empty
        // queue leaves showing false.
        if (!showing) {
            pendingQueue.peekFirst()?.let {
                showing = true
                notification.value = pendingQueue.pollFirst()
                notificationAnim.start()
            } ?: run {
                showing = false
            }
        }
    }

    init {
        removeAllViews()
        inflateLayout()
    }

    private fun inflateLayout() {
        RoomPushNotificationBinding.inflate(layoutInflater(context), this, false).apply {
            lifecycleOwner = lifecycleOwner(context)
            pushView = this@RoomPushNotificationView
            addView(root)
        }
        hide()
    }

    @Synchronized
    private fun MutableList<RoomPushNotification>.peekFirst(): RoomPushNotification? {
        return if (isEmpty()) null else this[0]
    }

    @Synchronized
    private fun MutableList<RoomPushNotification>.pollFirst(): RoomPushNotification? {
        return when {
            isEmpty() -> null
            else -> {
                this[0].also { removeAt(0) }
            }
        }
    }

    @Synchronized
    private fun clearQueue() {
        pendingQueue.clear()
    }

    private fun sendNextMessage() {
        handler.sendEmptyMessage(0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearQueue()
        notificationAnim.cancel()
    }

    /**
     * Only pending items are dropped; a banner that is already animating finishes its run.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        when (visibility) {
            View.GONE -> {
                clearQueue()
            }
        }
    }

    @Synchronized
    fun setData(data: RoomPushNotification?) {
        // A null argument is ignored and posts nothing.
        data?.let {
            pendingQueue.add(it)
            sendNextMessage()
        }
    }

}
