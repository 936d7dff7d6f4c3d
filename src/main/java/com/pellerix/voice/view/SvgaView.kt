/*
 * Plays SVGA animations one after another in an overlay view, taking items from a FIFO queue that
 * enqueue fills and a posted runnable drains. play picks a source (asset, URL, cached download or
 * file) and fills a dynamic entity with texts and images. The parser completion sizes the player,
 * starts the animation and fires onStart. The SVGACallback's finish, a parse failure or invalid
 * input each clear the current item and schedule the next. A playback older than the timeout is
 * treated as stale, so a new enqueue can start the next item while the old one still runs.
 */
package com.pellerix.voice.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import app.emoji.AppLogger
import com.pellerix.voice.model.SvgaContentMode
import com.pellerix.voice.model.SvgaInfo
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import lib.basic.download.DownloadFileUtil
import lib.basic.download.DownloadQueue
import java.io.File
import java.io.FileInputStream
import java.net.MalformedURLException
import java.net.URL

class SvgaView : FrameLayout {
    /**
     * Child player that the content modes move and resize; it is the only view this layout adds.
     */
    val contentView: SVGAImageView
    /**
     * Item being played, handed to every listener event and cleared once that item ends or fails.
     */
    private var currentInfo: SvgaInfo? = null
    private var isPlaying: Boolean = false
    /**
     * Milliseconds after startTime at which a still-playing item no longer blocks the queue; set
     * to 20000 in init.
     */
    private var timeout: Long = 0
    /**
     * Reset when an item starts, repeats or ends, so the timeout counts from the latest loop
     * rather than from the first start.
     */
    var startTime: Long = 0
    private val svgaParser: SVGAParser
    /**
     * Pending items in arrival order; scheduleNext takes index 0 and trimQueue drops from the
     * tail.
     */
    private val queue: ArrayList<SvgaInfo>
    private var callback: SvgaPlaybackListener? = null
    /**
     * Loops completed by the current item: zeroed in handleStart and raised on each repeat.
     */
    var repeatIndex = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        setBackgroundColor(Color.TRANSPARENT)
        this.isEnabled = false
        isClickable = false
        contentView = SVGAImageView(getContext())
        addView(contentView)
        this.timeout = 20000
        svgaParser = SVGAParser(getContext())
        queue = ArrayList()
    }

    private fun stopAndClear() {
        contentView.stopAnimation()
        contentView.clearAnimation()
    }

    /**
     * Reached on invalid input, a missing file, a bad URL or a parse error, and reported to the
     * listener as onError before the queue moves on.
     */
    private fun handleFinished() {
        isPlaying = false
        startTime = System.currentTimeMillis()
        callback?.onError(this, currentInfo)
        currentInfo = null
        scheduleNext()
    }

    /**
     * Reached when the player reports onFinished; reported as onFinish, then the next queued item
     * is scheduled.
     */
    private fun handleStopped() {
        isPlaying = false
        startTime = System.currentTimeMillis()
        callback?.onFinish(this, currentInfo)
        currentInfo = null
        scheduleNext()
    }

    private fun handleRepeat() {
        startTime = System.currentTimeMillis()
        repeatIndex++
        callback?.onComplete(this, currentInfo)
    }

    private fun handleStart() {
        repeatIndex = 0
        callback?.onStart(this, currentInfo)
    }

    /**
     * 尝试播放任务
     */
    private fun tryPlayNext() {
        // With 40 or more items queued, ten are dropped from the tail first, so 40 items become 30
        // and the newest arrivals are lost.
        if (queue.size >= 40) {
            trimQueue()
        }
        if (!isPlaying) {
            scheduleNext()
        } else {
            // A playback that started 20 s ago or more, for example at 25000 ms elapsed, no longer
            // holds back the queue.
            if (System.currentTimeMillis() - startTime >= this.timeout) {
                scheduleNext()
            }
        }
    }

    /**
     * 取出元素，从后往前移除10个
     */
    private fun trimQueue() {
        // Guards removeAt on a short list; tryPlayNext calls this only at 40 or more items, so ten
        // removals fit.
        if (queue.size < 10) {
            return
        }
        repeat(10) {
            queue.removeAt(queue.size - 1)
        }
    }

    private fun scheduleNext() {
        // Posting defers the check to the view's message loop, so the state read in run is the
        // state at that time rather than at scheduling.
        this.post(object : Runnable {
            override fun run() {
                // Still playing and within the timeout: wait for the current animation
                if (isPlaying) {
                    if (System.currentTimeMillis() - startTime < timeout) {
                        return
                    }
                }
                if (hasQueued()) {
                    val info = queue[0]
                    // Removing before play keeps the item from being started twice if play leads
                    // straight back to scheduleNext through handleFinished.
                    queue.remove(info)
                    play(info)
                }
            }
        })
    }

    private fun play(info: SvgaInfo) {
        // Marked playing before decoding, so enqueue calls made during an asynchronous parse wait
        // instead of starting another item.
        isPlaying = true
        startTime = System.currentTimeMillis()
        currentInfo = info
        // Loop count and clear-after-stop come from each item, so they change per playback on the
        // shared player.
        contentView.loops = info.loop
        contentView.clearsAfterStop = info.cleanAfterStop
        contentView.callback = object : SVGACallback {
            override fun onFinished() {
                AppLogger.logDebugTagged(TAG, "playSvga onFinished")
                handleStopped()
            }

            override fun onStep(frame: Int, percentage: Double) {}

            override fun onRepeat() {
                handleRepeat()
            }

            override fun onPause() {}
        }
        // One entity gathers texts, URL images and bitmaps, keyed by the names the animation's
        // layers use.
        val dynamicItem = SVGADynamicEntity()
        if (info.texts != null) {
            for (item in info.texts!!) {
                // A text entry with a blank key or text aborts the whole playback
                if (item.key.isBlank() ||
                    item.text.isBlank()
                ) {
                    handleFinished()
                    return
                }
                val textPaint = TextPaint()
                textPaint.color = Color.WHITE
                textPaint.isAntiAlias = true
                // Text is white unless the item gives a color string for Color.parseColor.
                textPaint.textSize = item.size.toFloat()
                item.color?.apply {
                    textPaint.color = Color.parseColor(this)
                }
                var align = Layout.Alignment.ALIGN_CENTER
                // 0 gives ALIGN_NORMAL, 2 gives ALIGN_OPPOSITE, and 1 or any other value keeps
                // ALIGN_CENTER; both SDK branches pick the same alignment.
                when (item.alignment) {
                    0 -> {
                        align = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            Layout.Alignment.ALIGN_NORMAL
                        } else {
                            Layout.Alignment.ALIGN_NORMAL
                        }
                    }
                    1 -> {
                    }
                    2 -> {
                        align = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            Layout.Alignment.ALIGN_OPPOSITE
                        } else {
                            Layout.Alignment.ALIGN_OPPOSITE
                        }
                    }
                }
                // Both branches add 5 px between lines with a multiplier of 1.0; the builder is
                // used from API 23 on.
                val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StaticLayout.Builder.obtain(item.text, 0, item.text.length, textPaint, 0)
                        .setLineSpacing(5f, 1.0f)
                        .setAlignment(align)
                        .build()
                } else {
                    StaticLayout(item.text, textPaint, 0, align, 1.0f, 5f, true)
                }
                dynamicItem.setDynamicText(staticLayout, item.key)
            }
        }
        if (info.images != null) {
            for (image in info.images!!) {
                // Image entries with a blank key or value, or a value that URLUtil does not accept
                // as a URL, are skipped without error.
                if (image.key.isNotBlank() && image.value.isNotBlank() && URLUtil.isValidUrl(image.value)) {
                    dynamicItem.setDynamicImage(image.value, image.key)
                }
            }
        }

        if (info.bitmapMap != null) {
            for ((key, value) in info.bitmapMap!!) {
                // Null or recycled bitmaps are skipped, because drawing a recycled bitmap throws.
                if (value != null && !value.isRecycled) {
                    dynamicItem.setDynamicImage(value, key)
                }
            }
        }

        val parseCallback = object : SVGAParser.ParseCompletion {
            override fun onError() {
                AppLogger.logInfoTagged(TAG, "parse svga onError")
                handleFinished()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                // The dynamic entity built above is attached here, so its texts and images show
                // only once parsing succeeds.
                val drawable = SVGADrawable(videoItem, dynamicItem)
                val videoSize = videoItem.videoSize
                applyContentMode(videoSize.width, videoSize.height, contentView, info.contentMode)
                contentView.setImageDrawable(drawable)
                logStartInfo()
            }
        }
        // Source precedence is assetUrl, then url, then filePath; if none is usable the item is
        // reported as an error and the queue moves on.
        val assetPath = info.assetUrl
        if (!assetPath.isNullOrBlank()) {
            svgaParser.decodeFromAssets(assetPath, parseCallback)
        } else {
            val url = info.url
            if (!url.isNullOrBlank()) {
                // A preloading item uses the downloaded copy when it exists; otherwise the
                // download is queued for later and this playback still streams from the URL.
                if (info.preloading) {
                    val file = DownloadFileUtil.getCacheFile(url)
                    AppLogger.logDebugTagged(TAG, "load preloading source, url = ${info.url}  file = $file")
                    if (file != null && file.exists()) {
                        svgaParser.decodeFromInputStream(
                            FileInputStream(file),
                            SVGACache.buildCacheKey("file:///svga/" + file.name),
                            parseCallback
                        )
                    } else {
                        DownloadQueue.addUrl(url, true)
                        // A malformed url is reported as an error and the queue moves on.
                        val urlObject = try { URL(url) } catch (e: MalformedURLException) { handleFinished(); return }
                        svgaParser.decodeFromURL(urlObject, parseCallback)
                    }
                } else {
                    val urlObject = try { URL(url) } catch (e: MalformedURLException) { handleFinished(); return }
                    svgaParser.decodeFromURL(urlObject, parseCallback)
                }
            } else {
                val filePath = info.filePath
                if (!filePath.isNullOrBlank()) {
                    val file = File(filePath)
                    if (file.exists()) {
                        svgaParser.decodeFromInputStream(FileInputStream(file), SVGACache.buildCacheKey("file:///svga/" + file.name), parseCallback)
                    } else {
                        handleFinished()
                    }
                } else {
                    handleFinished()
                }
            }
        }
    }

    /**
     * Sizes the player against this view's current size; before layout, width is 0, so MatchWidth
     * and FitEnd give a 0 by 0 player.
     */
    private fun applyContentMode(
        width: Double,
        height: Double,
        player: SVGAImageView,
        contentMode: SvgaContentMode
    ) {
        val wW = this.width
        val hW = this.height
        when (contentMode) {
            // AspectFit and AspectFill undo any offset and size a width mode set earlier, then let
            // the scale type fit or crop.
            SvgaContentMode.AspectFit -> {
                player.scaleType = ImageView.ScaleType.CENTER_INSIDE
                player.x = 0f
                player.y = 0f
                player.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            SvgaContentMode.AspectFill -> {
                player.scaleType = ImageView.ScaleType.CENTER_CROP
                player.x = 0f
                player.y = 0f
                player.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            SvgaContentMode.MatchWidth -> {
                val curW = wW.toDouble()
                // Height follows the video's aspect ratio: a 750 by 500 video in a 1080 by 1920
                // view becomes 1080 by 720, and y is (1920 - 720) / 2 = 600, centering it.
                val curH = height * curW / width
                player.x = 0f
                player.y = ((hW - curH) / 2).toFloat()
                player.layoutParams = LayoutParams(curW.toInt(), curH.toInt())
            }
            SvgaContentMode.FitEnd -> {
                val curW = wW.toDouble()
                val curH = height * curW / width
                player.x = 0f
                // Same size as MatchWidth but pinned to the bottom: in the example above y is 1920
                // - 720 = 1200.
                player.y = (hW - curH).toFloat()
                player.layoutParams = LayoutParams(curW.toInt(), curH.toInt())
            }
            else -> {
            }
        }
    }

    private fun logStartInfo() {
        // Starting here rather than in play means onStart fires only after a successful parse.
        contentView.startAnimation()
        handleStart()
        AppLogger.logDebugTagged(
            TAG,
            "svga onStart  ${currentInfo?.url} /  ${currentInfo?.assetUrl}  /  ${currentInfo?.filePath}"
        )
    }

    /**
     * True from play until the item ends or fails, including the time spent parsing.
     */
    fun getIsPlaying(): Boolean {
        return isPlaying
    }

    fun setCallback(callback: SvgaPlaybackListener?) {
        this.callback = callback
    }

    override fun onDetachedFromWindow() {
        // The listener is dropped before stopping, and the queue is emptied, so any later
        // scheduleNext finds nothing to play.
        callback = null
        super.onDetachedFromWindow()
        queue.clear()
        stopAndClear()
    }

    fun clearQueue() {
        queue.clear()
    }

    fun enqueue(info: SvgaInfo) {
        AppLogger.logDebugTagged(
            TAG,
            "svga queue size is " + queue.size + " items (before add)-> " + queue
        )
        // Appended at the tail; tryPlayNext then trims and may start it right away.
        queue.add(info)
        tryPlayNext()
        AppLogger.logDebugTagged(
            TAG,
            "svga queue size is " + queue.size + " items (after added)-> " + queue
        )
    }

    fun setSvgaOnClickListener(listener: SvgaViewListener?) {
        // Setting a click listener marks the view clickable, so the flags are applied afterwards
        this.setOnClickListener {
            listener?.onSvgaClick(this)
        }
        if (listener != null) {
            this.isEnabled = true
            isClickable = true
        } else {
            this.isEnabled = false
            isClickable = false
        }
    }

    /**
     * Read inside the posted runnable, so it reflects the queue at run time.
     */
    fun hasQueued(): Boolean {
        return !queue.isEmpty()
    }

    /**
     * Skips the queue, the playing check and the timeout, replacing whatever is on the player; the
     * queue resumes once this item ends.
     */
    fun playImmediately(info: SvgaInfo) {
        this.play(info)
    }

    /**
     * Drops pending items and stops the player without firing listener events, but leaves
     * isPlaying and currentInfo as they are.
     */
    fun reset() {
        queue.clear()
        stopAndClear()
    }

    companion object {
        const val TAG = "SvgaView"
    }
}
