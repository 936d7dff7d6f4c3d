/*
 * Plays queued gift messages one at a time as SVGA animations scaled to the view, with sender and
 * receiver names, a count of 1 and the gift picture. enqueueGift adds an entry and starts
 * processing if idle. scheduleProcess sends message 0 to the handler, whose callback runs
 * playNextGift. Each finished, failed or skipped play schedules the next, until an empty queue
 * clears playing. pendingGifts and playing are shared with that loop and guarded by the view's own
 * monitor; child views exist only after inflation, and before that the null-safe calls on them do
 * nothing.
 */
package com.pellerix.voice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.pellerix.voice.R
import com.pellerix.voice.model.live.PsmMessageDetail
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.io.FileInputStream
import lib.basic.download.DownloadFileUtil
import lib.basic.download.DownloadQueue
import vector.ext.view.hide
import vector.ext.view.show
import vector.network.image.ImageScaleType
import vector.network.image.NImageView
import vector.weak.WeakHandler

class GiftSvgaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var svgaImage: SVGAImageView? = null
    private var senderText: TextView? = null
    private var receiverText: TextView? = null
    private var giftImage: NImageView? = null
    private var countView: GiftCountView? = null
    private var playing = false
    /**
     * Each entry pairs a gift with the plays it still has left; the head entry is played and
     * decremented first.
     */
    private val pendingGifts: MutableList<Pair<PsmMessageDetail, Int>> = ArrayList()
    /**
     * scheduleProcess sends message 0 here, and the callback runs playNextGift.
     */
    private val handler = WeakHandler(this) { playNextGift() }

    private val svgaCallback: SVGACallback = object : SVGACallback {
        // onFinished moves the queue on; the other callbacks do nothing.
        override fun onFinished() {
            scheduleProcess()
        }

        override fun onPause() {

        }

        override fun onRepeat() {

        }

        override fun onStep(frame: Int, percentage: Double) {

        }

    }

    private val svgaParser: SVGAParser by lazy {
        SVGAParser(context)
    }

    init {
        // the content is inflated once the view has been laid out
        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
            // Both branches do the same setup: the content fills the view, which hides itself
            // until a gift plays.
            val inflaterView = LayoutInflater.from(context).inflate(R.layout.layout_gift_svga_view, null)
            svgaImage = inflaterView?.findViewById(R.id.svga_iv)
            senderText = inflaterView?.findViewById(R.id.sender_tv)
            receiverText = inflaterView?.findViewById(R.id.receiver_tv)
            giftImage = inflaterView?.findViewById(R.id.gift_niv)
            countView = inflaterView?.findViewById(R.id.gift_count)
            svgaImage?.setCallback(this.svgaCallback)
            addView(inflaterView, LayoutParams(-1, -1))
            hide()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Detaches itself so the content is inflated only once, on the first layout
                    // change.
                    v.removeOnLayoutChangeListener(this)
                    val inflaterView = LayoutInflater.from(context).inflate(R.layout.layout_gift_svga_view, null)
                    svgaImage = inflaterView?.findViewById(R.id.svga_iv)
                    senderText = inflaterView?.findViewById(R.id.sender_tv)
                    receiverText = inflaterView?.findViewById(R.id.receiver_tv)
                    giftImage = inflaterView?.findViewById(R.id.gift_niv)
                    countView = inflaterView?.findViewById(R.id.gift_count)
                    svgaImage?.setCallback(svgaCallback)
                    val flp = LayoutParams(-1, -1)
                    addView(inflaterView, flp)
                    hide()
                }

            })
        }
    }

    private fun hasPendingGifts(): Boolean {
        return pendingGifts.isNotEmpty()
    }

    /**
     * Starts playback once parsing completes; a parse error or an exception while opening the file
     * moves on to the next gift, so the queue does not stall.
     */
    private fun playSvga(file: File) {
        try {
            val inputStream = FileInputStream(file)
            // The cache key comes from a fixed prefix plus the file name only, so files with the
            // same name share a key.
            svgaParser.decodeFromInputStream(inputStream, SVGACache.buildCacheKey("file:///svga/" + file.name), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    show()
                    val svgaWidth = videoItem.videoSize.width
                    val svgaHeight = videoItem.videoSize.height
                    layoutSvgaImage(svgaWidth, svgaHeight)
                    svgaImage?.setVideoItem(videoItem)
                    // Plays from the first frame; reaching the end fires onFinished, which
                    // schedules the next gift.
                    svgaImage?.stepToFrame(0, true)
                }

                override fun onError() {
                    scheduleProcess()
                }

            }, true)
        } catch (ex: Exception) {
            scheduleProcess()
        }
    }

    private fun scheduleProcess() {
        handler.sendEmptyMessage(0)
    }

    private fun playNextGift() {
        val gift = pollGift()
        // Hidden between gifts; playSvga shows the view again once decoding completes.
        hide()
        if (gift != null) {
            // gifts without an animation or of level 0 are skipped
            if (gift.gift?.svgaImg.isNullOrBlank() || gift.gift?.giftLevel == 0 ) {
                scheduleProcess()
                return
            }
            val svgaFile = DownloadFileUtil.getCacheFile(gift.gift?.svgaImg ?: "")
            if (svgaFile != null && svgaFile.exists()) {
                playSvga(svgaFile)
                senderText?.text = gift.user?.nickname ?: ""
                receiverText?.text = gift.receiveUser?.nickname ?: ""
                // Always 1, since a gift with giftNum n is queued as n separate plays.
                countView?.setCount(1)
                giftImage?.url(gift.gift?.giftImg)?.scaleType(ImageScaleType.CENTER_CROP)?.load()
            } else {
                // not cached yet: queue the download and move on
                DownloadQueue.addUrl(gift.gift?.svgaImg ?: "", true)
                scheduleProcess()
            }
        } else {
            // Rechecks under the lock because enqueueGift may add an entry after pollGift found
            // the queue empty; clearing playing lets the next enqueueGift restart processing.
            synchronized(this) {
                if (hasPendingGifts()) scheduleProcess() else playing = false
            }
        }
    }

    /**
     * Takes one play of the head entry: giftNum 3 gives (g, 3), (g, 2), (g, 1) and then removal,
     * so the same gift is returned three times.
     */
    @Synchronized
    private fun pollGift(): PsmMessageDetail? {
        var gift: PsmMessageDetail? = null
        if (hasPendingGifts()) {
            val (head, remaining) = pendingGifts[0]
            gift = head
            if (remaining > 1) {
                pendingGifts[0] = head to (remaining - 1)
            } else {
                pendingGifts.removeAt(0)
            }
        }
        return gift
    }

    /**
     * Scales the animation to the view's width, keeping its ratio, and centres it vertically. A
     * 750 by 750 animation in a 1080 by 1920 view scales by 1.44 to 1080 high, with 420 above and
     * below; animations taller than the view get a negative offset.
     */
    private fun layoutSvgaImage(width: Double, height: Double) {
        val selfWidth = this.measuredWidth
        val selfHeight = this.measuredHeight
        val scaleX = selfWidth / width
        val svgaImageHeight = height * scaleX
        val topBottomMargin = (selfHeight - svgaImageHeight) / 2
        svgaImage?.x = 0f
        svgaImage?.y = topBottomMargin.toFloat()
        svgaImage?.layoutParams = ConstraintLayout.LayoutParams(selfWidth.toInt(), svgaImageHeight.toInt())
    }

    /**
     * Adds an entry only when giftNum is above 0; first == true puts it at the head, while null or
     * false appends. Processing starts whenever the view is idle, even if nothing was added, and
     * playNextGift then finds the queue empty and clears playing.
     */
    @Synchronized
    fun enqueueGift(gift: PsmMessageDetail, first: Boolean? = false) {
        val count = gift.gift?.giftNum ?: 0
        if (count > 0) {
            if (first == true) {
                pendingGifts.add(0, gift to count)
            } else {
                pendingGifts.add(gift to count)
            }
        }
        if (!playing) {
            playing = true
            scheduleProcess()
        }
    }

    /**
     * Drops queued messages and pending gifts and resets playing, so a later enqueueGift starts
     * processing afresh.
     */
    override fun onDetachedFromWindow() {
        handler.removeMessages(0)
        handler.removeCallbacksAndMessages(null)
        synchronized(this) {
            pendingGifts.clear()
            playing = false
        }
        super.onDetachedFromWindow()
    }
}
