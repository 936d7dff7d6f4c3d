/*
 * Draws a row of thin vertical bars that rise and fall like a level meter. Each bar gets a fixed
 * pseudo-random base height, and a looping 0-to-1-to-0 animator drives one shared progress value
 * that onDraw adds to every base, folding results back inside the maximum. The playing flag
 * records whether animation is wanted: attaching, becoming visible and setPlaying start the
 * animator only when it is set, while detaching or hiding cancel it without clearing it.
 */
package lib.basic.view

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.pellerix.voice.R
import vector.display.ConverterFactory
import vector.util.BitmapHelper2
import kotlin.math.abs
import kotlin.random.Random

class SoundRhythmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var rhythmColor: Int = BitmapHelper2.getColor(R.color.color_ffdb00)
        set(value) {
            field = value
            rhythmPaint.color = value
        }

    var rhythmCount: Int = 4
        set(value) {
            field = value
            resetRhythms()
            invalidate()
        }

    var rhythmWidth: Int = ConverterFactory.obtain().dpToPx(1.5F)
        set(value) {
            field = value
            rhythmPaint.strokeWidth = value.toFloat()
        }

    /**
     * Neither this nor rhythmSpace has a setter, so changing them neither regenerates base heights
     * nor redraws until rhythmCount is reassigned.
     */
    var rhythmMaxHeight: Int = ConverterFactory.obtain().dipToPx(12)
    var rhythmSpace: Int = ConverterFactory.obtain().dipToPx(1)

    private val rhythmPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            color = rhythmColor
            strokeWidth = rhythmWidth.toFloat()
        }
    }

    private var progress = 0F
    private var lastProgress = 0F
    /**
     * True while the animator runs from 1 back to 0; onDraw picks its height formula by it.
     */
    private var reversed = false

    private var playing = true

    private val rhythmHeights = mutableListOf<Int>()

    // Fixed seed, so the bars get the same base heights every time
    private fun resetRhythms() {
        // Random.nextInt needs a positive bound, so rhythmMaxHeight must be above zero; each base
        // falls in 0 until rhythmMaxHeight.
        val random = Random(1)
        rhythmHeights.clear()
        repeat(rhythmCount) {
            rhythmHeights.add(random.nextInt(rhythmMaxHeight))
        }
    }

    private val valueAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0F, 1F).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            setEvaluator(FloatEvaluator())
            interpolator = LinearInterpolator()
            // Each leg takes 600 ms, so a full rise and fall lasts 1.2 s.
            duration = 600
            addUpdateListener {
                progress = it.animatedValue as Float
                // Direction comes from the change since the previous frame; the first frame, with
                // no change, counts as forward.
                reversed = progress - lastProgress < 0
                lastProgress = progress
                invalidate()
            }
        }
    }

    public fun isPlaying() = playing

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below rhythmHeights
     * or resetRhythms would run before the list exists.
     */
    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        resetRhythms()
        if (playing)
            valueAnim.start()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!valueAnim.isRunning && playing)
            valueAnim.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        valueAnim.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Animated offset in pixels: with maximum 12 and progress 0.5 it is 6.
        val height = progress * rhythmMaxHeight

        repeat(rhythmCount) { index ->
            val rectH = rhythmHeights.getOrNull(index)?.toFloat() ?: 0F
            // Shift each bar's base height by the animated progress, folding it back into range
            val h = if (reversed) {
                ((rhythmMaxHeight - rectH) - (rhythmMaxHeight - height)).let {
                    // This reduces to the absolute difference of offset and base; at progress 1
                    // both branches give maximum minus base and at 0 both give the base, so bars
                    // don't jump when direction flips. Example: base 8, offset 6 gives 2.
                    return@let if (it < 0) abs(it)
                    else it
                }
            } else (rectH + height).let {
                // Forward: base plus offset, reflected off the top. Example: maximum 12, base 8,
                // offset 6 gives 14, folded to 10.
                if (it > rhythmMaxHeight) rhythmMaxHeight - (it - rhythmMaxHeight)
                else it
            }
            // Centre of each stroke: bars step by rhythmWidth plus rhythmSpace, shifted by half
            // the stroke. With width 4 and gap 2, centres fall at 2, 8, 14.
            val left = rhythmSpace * index + rhythmWidth * index + rhythmPaint.strokeWidth / 2F
            // Runs from the bottom edge up by h pixels, so bars grow upward.
            canvas.drawLine(left, rhythmMaxHeight.toFloat(), left, rhythmMaxHeight - h, rhythmPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs are ignored. Example: 4 bars of width 4 with gap 2 measure 22 wide.
        setMeasuredDimension(
            rhythmWidth * rhythmCount + rhythmSpace * (rhythmCount - 1),
            rhythmMaxHeight
        )
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            if (!valueAnim.isRunning && playing)
                valueAnim.start()
        } else {
            // Cancelling freezes the bars at their last progress; playing keeps its value, so
            // becoming visible resumes.
            valueAnim.cancel()
        }
    }

    public fun setPlaying(playing: Boolean) {
        this.playing = playing
        if (playing) {
            // Skips starting an animator that is already running.
            if (valueAnim.isRunning) return
            valueAnim.start()
        } else {
            valueAnim.cancel()
        }
    }

}
