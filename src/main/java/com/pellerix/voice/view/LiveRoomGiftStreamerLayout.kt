/*
 * Queues gift messages and plays each one through a fixed set of stacked banner slots, each slot
 * driven by its own animation. addGift accepts only gifts whose giftLevel is 0, adds them to the
 * pending queue and posts a message. The handler then binds the head of the queue to the first
 * idle slot and starts that slot's animation. When a slot's animation ends, the slot hides itself
 * and posts again, so the queue drains one gift per free slot. Queue access is synchronized on the
 * layout, and the animators and views lists are parallel, with index i of each belonging to the
 * same slot.
 */
package com.pellerix.voice.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.pellerix.voice.R
import com.pellerix.voice.floatroom.LocaleHelper
import com.pellerix.voice.model.live.PsmMessageDetail
import lib.pellerix.spans.applyColorBlock
import vector.display.ConverterFactory
import vector.ext.view.hide
import vector.ext.view.show
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType
import vector.network.image.NImageView
import vector.util.getString
import vector.weak.WeakHandler

class LiveRoomGiftStreamerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * FIFO queue of gifts waiting for a free slot; addGift with isFirst inserts at the head
     * instead.
     */
    private val pending = mutableListOf<PsmMessageDetail>()
    /**
     * Number of slots built once the layout is ready.
     */
    private var viewCount = 2
    /**
     * animators[i] animates views[i]; both lists are filled together in addGiftView.
     */
    private val animators = mutableListOf<Animator>()
    private val views = mutableListOf<View>()
    /**
     * Runs for every message posted by scheduleNext. When every slot is busy it does nothing, and
     * the next slot to finish posts again.
     */
    private val handler = WeakHandler<LiveRoomGiftStreamerLayout>(this) {
        if (peekPending() == null) return@WeakHandler
        // Hand the next pending gift to the first slot whose animation is idle
        for (i in 0 until animators.size) {
            val anim = animators[i]
            if (anim.isPaused || !anim.isStarted) {
                val animView = views.getOrNull(i)
                bindGift(popPending(), animView)
                anim.start()
                return@WeakHandler
            }
        }
    }

    init {
        orientation = VERTICAL
        // The slide-in distance is read from measuredWidth when each slot is built, so building
        // slots is put off until the first layout if the width is not known yet.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on the first call so the slots are built only once.
                    v?.removeOnLayoutChangeListener(this)
                    removeAllViews()
                    for (i in 0 until viewCount) {
                        addGiftView()
                    }
                }
            })
        } else {
            removeAllViews()
            for (i in 0 until viewCount) {
                addGiftView()
            }
        }
    }

    /**
     * Builds one slot: it inflates the item layout, adds it with an 8 dp bottom margin, chains its
     * animations and records it in views and animators.
     */
    private fun addGiftView() {
        val itemLayout = LayoutInflater.from(context).inflate(
            R.layout.layout_live_room_gift_streamer, null
        )
        val giftNiv = itemLayout.findViewById<NImageView>(R.id.gift_niv)
        // The gift icon starts transparent so that it appears only through the alpha animation.
        giftNiv.alpha = 0f
        addView(itemLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = ConverterFactory.getInstance().dp(8)
        })

        /*
        * 飞入动画
        * */
        val animatorSet = AnimatorSet()
        // In RTL the slot slides in from the right (+measuredWidth to 0), and otherwise from the
        // left (-measuredWidth to 0). The distance is fixed when the slot is built.
        val inAnimator = if (LocaleHelper.isRtl()) {
            ObjectAnimator.ofFloat(itemLayout, "translationX", measuredWidth.toFloat(), 0f)
                .apply {
                    duration = 800
                }
        } else {
            ObjectAnimator.ofFloat(itemLayout, "translationX", -measuredWidth.toFloat(), 0f)
                .apply {
                    duration = 800
                }
        }

        /*
        * 礼物动画
        * */
        val scaleSet = AnimatorSet()
        val scaleXAnimator = ObjectAnimator.ofFloat(giftNiv, "scaleX", 0f, 1f).apply {
            duration = 400
        }
        // The three animators are played separately with no ordering between them, so they run
        // together over the same 400 ms.
        scaleSet.play(scaleXAnimator)
        val scaleYAnimator = ObjectAnimator.ofFloat(giftNiv, "scaleY", 0f, 1f).apply {
            duration = 400
        }
        scaleSet.play(scaleYAnimator)
        val alphaAnimator = ObjectAnimator.ofFloat(giftNiv, "alpha", 0f, 1f).apply {
            duration = 400
        }
        scaleSet.play(alphaAnimator)

        val outAnimator = ObjectAnimator.ofFloat(itemLayout, "alpha", 1f, 0f).apply {
            duration = 200
        }
        val outSet = AnimatorSet()
        // The fade-out waits for both scaleSet (400 ms) and a 1500 ms delay, which start together,
        // so it begins 1500 ms into outSet. The full timeline is: slide in over 0–800 ms, icon pop
        // over 800–1200 ms, fade out over 2300–2500 ms.
        outSet.play(outAnimator).after(scaleSet).after(1500)
        animatorSet.play(inAnimator).before(outSet)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                itemLayout.show()
                // Alpha is reset because the previous run's fade-out left the slot at 0.
                itemLayout.alpha = 1f
            }

            override fun onAnimationEnd(animation: Animator?) {
                itemLayout.hide()
                itemLayout.alpha = 1f
                // A freed slot triggers the next dispatch, which keeps the queue moving without an
                // outside caller.
                scheduleNext()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        animators.add(animatorSet)
        // Slots stay hidden until a gift is bound and the animation starts.
        itemLayout.hide()
        views.add(itemLayout)
    }

    @Synchronized
    private fun peekPending(): PsmMessageDetail? {
        return if (pending.isEmpty()) null else pending[0]
    }

    @Synchronized
    private fun popPending(): PsmMessageDetail? {
        return if (pending.isEmpty()) null else pending.removeAt(0)
    }

    /**
     * Ending a running slot's animation fires onAnimationEnd, which posts scheduleNext; the queue
     * is already empty, so the handler returns.
     */
    @Synchronized
    private fun clearPending() {
        pending.clear()
        for (anim in animators) {
            anim.end()
        }
    }

    private fun scheduleNext() {
        handler.sendEmptyMessage(MESSAGE_NEXT)
    }

    /**
     * Fills a slot's avatar, names, background, icon and count from the gift. It does nothing if
     * either argument is null.
     */
    private fun bindGift(item: PsmMessageDetail?, view: View?) {
        item ?: return
        view ?: return
        val headerView = view.findViewById<NImageView>(R.id.user_niv)
        headerView.image(item.user?.headimgurl).placeholder(R.drawable.default_ic_circle_avatar)
            .shape(CircleShaper()).scaleType(ImageScaleType.CENTER_CROP).load()

        val nameView = view.findViewById<TextView>(R.id.name_tv)
        nameView.text = item.user?.nickname

        val receiveTv = view.findViewById<TextView>(R.id.receiver_tv)
        val textContentBuilder = SpannableStringBuilder().append(getString(R.string.send))
        receiveTv.text = textContentBuilder.applyColorBlock(-0x1) {
            append(item.receiveUser?.nickname)
        }

        val giftCount = item.gift?.giftNum
        val bgView = view.findViewById<ImageView>(R.id.streamer_bg)
        // The background tier depends on giftNum: 0–16 uses level one, 17–99 uses level two, and
        // anything else uses level three. For example, 20 gives two, while 120, a negative count
        // or null gives three.
        val levelId =
            if (giftCount != null && giftCount in 0..16) R.drawable.live_room_gift_streamer_leve_one else if (giftCount != null && giftCount in 17..99) R.drawable.live_room_gift_streamer_leve_two else R.drawable.live_room_gift_streamer_leve_three
        bgView.setImageResource(levelId)

        val giftView = view.findViewById<NImageView>(R.id.gift_niv)
        giftView.image(item.gift?.giftImg).scaleType(ImageScaleType.CENTER_CROP).load()
        // The icon is reset to transparent so the pop animation fades it in again.
        giftView.alpha = 0f

        val golCountView = view.findViewById<GiftCountView>(R.id.gift_count)
        // A null count shows 0.
        golCountView.setCountAndRefresh(item.gift?.giftNum ?: 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts dispatch for gifts queued while the layout was detached.
        scheduleNext()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearPending()
    }

    @Synchronized
    fun addGift(data: PsmMessageDetail?, isFirst: Boolean = false) {
        data ?: return
        val gift = data.gift
        // Gifts with a null gift or a nonzero giftLevel are dropped without being queued.
        if (null != gift && gift.giftLevel == 0) {
            if (isFirst) {
                pending.add(0, data)
            } else {
                pending.add(data)
            }
            scheduleNext()
        }
    }

    companion object {
        private const val MESSAGE_NEXT = 1
    }
}
