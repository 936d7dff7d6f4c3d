/*
 * Shows a chat emotion as an SVGA animation decoded from assets, and for dice emotions swaps it
 * for a static face image once the emotion is older than showDurationMs. setEmotion stores the
 * emotion, stamps its first show time, looks up the asset path and dice face, then calls
 * loadEmotion; attaching to a window calls loadEmotion again. loadEmotion either shows the dice
 * image right away when time is up, or reattaches the SVGA view and resumes or decodes the
 * animation. A per-frame callback checks the time so a playing dice animation is swapped out
 * mid-play.
 */
package com.pellerix.voice.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.emoji.AppLogger
import app.emoji.EmotionTable
import com.pellerix.voice.R
import com.pellerix.voice.model.live.PsmMessageEmotion
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import vector.AppGlobals
import vector.util.BitmapHelper2

/**
 * 动画播放
 * 1. 绑定时会播放，超过规定时长后骰子表情显示骰子点数
 * 2. 添加到窗口时会自动播放
 * 3. 如果绑定之前已经超过规定时长，则不播放只显示骰子
 *
 */
class LiveRoomEmotionImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 是否是骰子表情
     */
    private var isDice = false

    /**
     * 当前要显示的表情 bean
     */
    private var currentEmotion: PsmMessageEmotion? = null

    /**
     * 当前的 svga 动画路径
     */
    private var svgaPath = ""

    /**
     * 骰子面值
     */
    private var diceFace = -1

    /**
     * 动画播放时长
     */
    private var showDurationMs = 2000

    /**
     * One shared params instance, so both child views fill the frame.
     */
    private val matchLp by lazy { LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }

    private val svgaIv by lazy { SVGAImageView(context) }

    private val diceIv by lazy { ImageView(context) }

    /**
     * Indexed by diceFace - 1, so face 4 maps to index 3, emotion_dice_4.
     */
    private val diceDrawableIds by lazy { mutableListOf<Int>().apply {
        add(R.drawable.emotion_dice_1)
        add(R.drawable.emotion_dice_2)
        add(R.drawable.emotion_dice_3)
        add(R.drawable.emotion_dice_4)
        add(R.drawable.emotion_dice_5)
        add(R.drawable.emotion_dice_6)
    }}

    private val viewId = generateViewId()

    init {
        id = viewId
        svgaIv.callback = object : SVGACallback {
            override fun onFinished() {

            }
            override fun onStep(frame: Int, percentage: Double) {
                // Once expired, for example at least 2000 ms after showTimestamp, the dice swap
                // happens during playback.
                if (isEmotionExpired())
                    showDiceFace()
            }

            override fun onRepeat() {

            }

            override fun onPause() {

            }


        }
        addView(svgaIv, matchLp)
    }

    /**
     * showDiceFace detaches svgaIv, so it must be added back before replaying.
     */
    private fun attachSvgaIfMissing() {
        if (!hasChildView(svgaIv)) addView(svgaIv, matchLp)
    }

    private fun hasSvgaPath() = svgaPath.isNotBlank() && svgaPath.endsWith(".svga")

    /**
     * Compares children by equality; any exception counts as absent.
     */
    private fun hasChildView(childView: View): Boolean {
        return try {
            var childViewExist = false
            val childCount = childCount
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view == childView) {
                    childViewExist = true
                }
            }
            childViewExist
        } catch (e: Exception) {
            false
        }
    }

    private fun isEmotionExpired(): Boolean {
        return currentEmotion?.let {
            // A zero timestamp never expires; shown at 10000, it expires at 12000 because 12000 -
            // 10000 >= 2000.
            if (it.showTimestamp == 0L) return@let false
            System.currentTimeMillis() - currentEmotion!!.showTimestamp >= showDurationMs
        } ?: false
    }

    private fun showDiceFace() {
        // Non-dice emotions, faces outside 1..6, or an invalid path keep the animation view.
        if (!isDice || diceFace !in 1..6 || !hasSvgaPath()) return
        // The animation is stopped and its view removed before the image is added, so only one
        // child is visible.
        svgaIv.stopAnimation(true)
        svgaIv.clear()
        removeView(svgaIv)
        BitmapHelper2.getDrawable(
            AppGlobals.getAppContext(), diceDrawableIds[diceFace - 1]
        )?.let {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            diceIv.setImageDrawable(it)
            if (!hasChildView(diceIv)) addView(diceIv, matchLp)
        }
    }

    private fun loadEmotion() {
        if(isEmotionExpired()) {
            showDiceFace()
            return
        }
        removeView(diceIv)
        attachSvgaIfMissing()
        // Already playing means nothing to do; a drawable left from earlier restarts without
        // decoding again.
        if (svgaIv.isAnimating) return
        else if (svgaIv.drawable != null) {
            svgaIv.startAnimation()
        } else {
            try {
                SVGAParser(context).decodeFromAssets(
                    svgaPath,
                    object : SVGAParser.ParseCompletion {
                        override fun onError() {
                            // Decode failure falls back to the dice image, which still obeys the
                            // guard in showDiceFace.
                            showDiceFace()
                        }

                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            svgaIv.setVideoItem(videoItem)
                            svgaIv.stepToFrame(0, true)
                        }
                    }
                )
            } catch (e: Exception) {
                AppLogger.logInfoTagged("EmotionImageView", "emotion load failure: ${e.message}")
                showDiceFace()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadEmotion()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (!hasChildView(svgaIv)) return
        // Dice emotions ignore focus here, while other animations pause and resume with it.
        if (isDice) super.onWindowFocusChanged(hasWindowFocus)
        else if (hasWindowFocus) {
            this.svgaIv.startAnimation()
        } else {
            this.svgaIv.pauseAnimation()
        }
    }

    fun setEmotion(emotion: PsmMessageEmotion) {
        isDice = emotion.id == 0
        // The stamp is written into the bean once, so binding the same bean again keeps its first
        // time.
        if (emotion.showTimestamp == 0L) emotion.showTimestamp = System.currentTimeMillis()
        if (emotion !== currentEmotion) {
            // A new bean drops the old drawable so loadEmotion decodes its animation.
            svgaIv.stopAnimation(true)
            svgaIv.setImageDrawable(null)
        }
        currentEmotion = emotion
        // Ids missing from the map give an empty path, which hasSvgaPath rejects.
        svgaPath = EmotionTable.diceSvgMap[emotion.id] ?: ""
        // A blank or non-numeric extra leaves no dice face.
        diceFace = -1
        if (isDice && emotion.extra.isNotBlank()) {
            // An extra of "5" gives face 5, and "x" gives -1.
            diceFace = emotion.extra.toIntOrNull() ?: -1
        }
        loadEmotion()
    }

}
