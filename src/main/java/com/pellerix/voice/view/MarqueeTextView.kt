/*
 * Draws one line of text, centred when it fits and scrolled as a looping marquee when it
 * overflows. Each styling setter calls restart, which stops the animator and requests layout. Once
 * layout has run, restart re-measures the text and decides whether to scroll. While scrolling, a
 * ValueAnimator moves the text by textWidth + gap pixels at speed ms per pixel, and onDraw paints
 * a second copy one gap behind. Each pass ends by starting a fresh one. onMeasure sizes the view
 * to the text and URL-decodes the text once per new value.
 */
package com.pellerix.voice.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.pellerix.voice.floatroom.LocaleHelper
import vector.display.ConverterFactory
import java.net.URLDecoder
import kotlin.math.ceil

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Every assignment restarts measuring and scrolling.
     */
    var text: String = ""
        set(value) {
            field = value
            restart()
        }

    var textColor: Int = Color.WHITE
        set(value) {
            field = value
            textPaint.color = value
            restart()
        }

    /**
     * Size is in pixels and is applied to textPaint.
     */
    var textSize: Int = ConverterFactory.getInstance().dp(14)
        set(value) {
            field = value
            textPaint.textSize = value.toFloat()
            restart()
        }

    /**
     * Width of the text as measured by updateOverflow; onDraw and startAnimator both read it.
     */
    private var textWidth: Float = 0f

    private var animator: ValueAnimator? = null

    private var scrollOffset: Int = 0

    /**
     * The text value that has already passed through decoding, so onMeasure does not decode it
     * again.
     */
    private var decodedText: String? = null

    var bold: Boolean = true
        set(value) {
            field = value
            textPaint.apply {
                typeface = if (value) Typeface.DEFAULT_BOLD
                else Typeface.DEFAULT
            }
            restart()
        }

    /**
     * Applies only when the width spec is AT_MOST.
     */
    var maxWidth: Int = ConverterFactory.getInstance().dp(144)

    private var needsScroll = false
    /**
     * Milliseconds per pixel of scroll.
     */
    var speed: Long = 12L
    /**
     * Pause before each scroll pass begins.
     */
    private var startDelay: Long = 1500L

    /**
     * Space between the end of one copy and the start of the next.
     */
    private val gap = ConverterFactory.getInstance().dp(40)

    private val clipRect = Rect()


    /**
     * Lazy, so the paint takes the current color, size and typeface when it is first used.
     */
    private val textPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = textColor
            textSize = this@MarqueeTextView.textSize.toFloat()
            typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    private fun updateOverflow() {
        textWidth = textPaint.measureText(text)
        // For example, 200 px of text with 10 px padding on each side in a 180 px view needs
        // scrolling, since 220 > 180.
        needsScroll = textWidth + paddingStart + paddingEnd > measuredWidth
    }

    private fun restart() {
        stopAnimator()
        requestLayout()
        // Posted so that the measure happens after the requested layout has updated measuredWidth.
        post {
            updateOverflow()
            resetScroll()
        }
    }

    private fun resetScroll() {
        scrollOffset = 0
        if (!needsScroll) {
            invalidate()
        } else {
            invalidate()
            startAnimator()
        }
    }

    private fun startAnimator() {
        stopAnimator()
        // For example, with 300 px of text and a 120 px gap, the offset runs 0..420 over 420 × 12
        // = 5040 ms.
        animator = ValueAnimator.ofInt(0, (textWidth + gap).toInt()).apply {
            duration = (textWidth + gap).times(speed).toLong()
            interpolator = LinearInterpolator()
            repeatCount = 0
            addUpdateListener {
                // If needsScroll turns false during a pass, the animator cancels itself and the
                // offset drops to 0.
                scrollOffset = if (needsScroll) it.animatedValue as Int else it.cancel().run { 0 }
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Each finished pass starts another from offset 0, waiting startDelay again.
                    if (needsScroll) resetScroll()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
        }
        animator?.startDelay = startDelay
        animator?.start()
    }

    private fun stopAnimator() {
        animator?.cancel()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator = null
        scrollOffset = 0
    }

    override fun dispatchWindowFocusChanged(hasFocus: Boolean) {
        // Scrolling stops while the window lacks focus and restarts from the beginning when focus
        // returns.
        if (hasFocus) restart() else stopAnimator()
    }

    override fun onDetachedFromWindow() {
        stopAnimator()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas?) {
        val textX = if (!needsScroll) {
            // Centres the text in the padded area; for example, width 200, padding 10 each side
            // and 100 px text give x = 10 + (180 − 100) / 2 = 50.
            paddingStart + ((width - paddingStart - paddingEnd) - textWidth) / 2
        } else {
            // In RTL at offset 0, the second copy ends at measuredWidth + paddingStart, and both
            // copies move right as the offset grows.
            if (LocaleHelper.isRtl()) {
                ((scrollOffset + paddingStart) - (textWidth + gap) - (textWidth - measuredWidth))
            } else {
                -scrollOffset.toFloat() + paddingStart
            }
        }
        clipRect.left = paddingStart
        clipRect.top = paddingTop
        clipRect.right = (width - paddingEnd)
        clipRect.bottom = height - paddingBottom
        // Keeps the scrolling copies inside the padded area.
        canvas?.clipRect(clipRect)
        textPaint.color = textColor
        // Baseline is textSize + (height − textSize) / 2; for a 20 px view with 14 px text, that
        // is 17.
        val textY = (textSize + (height - textSize) / 2f)
        canvas?.drawText(text, textX, textY, textPaint)
        if (needsScroll) {
            // The second copy trails by one gap, so at offset textWidth + gap it sits where the
            // first began, which makes the loop seamless.
            val scrollText = textX + gap + textWidth
            canvas?.drawText(text, scrollText, textY, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height: Int
        val desHeight = ConverterFactory.getInstance().dp(3)
        // Under AT_MOST the width hugs the text, rounded up, plus start and end padding, capped at
        // maxWidth (144 dp by default). Top and bottom padding are each at least 3 dp, so 14 dp
        // text with no padding measures 20 dp tall.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            var measureWidth = ceil(textPaint.measureText(text)).toInt() + paddingStart + paddingEnd
            measureWidth = if (measureWidth > maxWidth) maxWidth
            else measureWidth
            val measurePaddingTop = if (paddingTop < desHeight) desHeight else paddingTop
            val measurePaddingBottom = if (paddingBottom < desHeight) desHeight else paddingBottom
            height = measurePaddingTop + textSize + measurePaddingBottom
            setMeasuredDimension(measureWidth, height)
        } else {
            // In other modes the width is taken straight from the spec, and only the height uses
            // the 3 dp minimum padding.
            height = if (paddingTop < desHeight) {
                desHeight
            } else {
                paddingTop
            }
            val measurePaddingBottom = if (paddingBottom < desHeight) {
                desHeight
            } else {
                paddingBottom
            }
            val measureHeight = height + textSize + measurePaddingBottom
            setMeasuredDimension(width, measureHeight)
        }
        // The text is URL-decoded as UTF-8 on the first measure after it is set, so '+' becomes a
        // space, and a malformed sequence leaves the text unchanged. The assignment goes through
        // the setter and so restarts the scroll on every measure.
        text = if (text == decodedText) text else try {
            URLDecoder.decode(text, "utf-8")
        } catch (e: Exception) {
            text
        }
        decodedText = text
    }
}
