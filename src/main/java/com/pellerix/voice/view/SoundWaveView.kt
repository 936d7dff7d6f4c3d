/*
 * Draws rings that grow from an inner circle to the edge of a square view, fading as they go,
 * redrawn every 40 ms. onMeasure fixes the side length, setWave starts or stops new rings, and
 * onDraw moves each ring out by one pixel per frame, adds and drops rings, and schedules the next
 * frame while rings remain or waves are enabled.
 */
package com.pellerix.voice.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import vector.display.ConverterFactory

class SoundWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Replaced in onMeasure by the smaller of the two spec sizes.
     */
    private var viewSize: Int = 300
    private val paint: Paint by lazy {
        Paint().apply {
            this.color = this@SoundWaveView.color
            this.isAntiAlias = true
        }
    }
    private var disWidth: Int = ConverterFactory.forContext().dpToPx(6)

    var color: Int = Color.parseColor("#ffdb00")
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    private var waveEnabled = false
    private var waveActive = false

    /**
     * Built once, on first draw, so later changes to size or disWidth don't move the hole cut out
     * of every ring.
     */
    private val innerPath: Path by lazy {
        Path().also {
            it.addCircle(this.width / 2F, this.height / 2F, viewSize / 2F - disWidth, Path.Direction.CCW)
        }
    }

    private val wavePath: Path by lazy(::Path)
    private var waveRadii: MutableList<Int> = mutableListOf()

    fun isWaveEnabled() = waveEnabled

    override fun onDraw(canvas: Canvas?) {
        val rmList = mutableListOf<Int>()

        // Alpha falls from 255 at the inner radius to 0 at the edge: with viewSize 300 and
        // disWidth 18, radius 141 gives 255 - 9/18*255 = 127.
        waveRadii.forEachIndexed { index, radius ->
            paint.alpha =
                (255 - ((radius - (viewSize / 2F - disWidth)) / disWidth.toFloat() * 255)).toInt()
            wavePath.reset()
            wavePath.addCircle(
                this.width / 2F,
                this.height / 2F,
                radius.toFloat(),
                Path.Direction.CCW
            )
            wavePath.op(innerPath, Path.Op.DIFFERENCE)
            canvas?.drawPath(wavePath, paint)
            waveRadii[index] = radius + 1

            if (waveRadii[index] >= viewSize / 2F) {
                rmList.add(waveRadii[index])
            }
        }

        // A new ring starts only once the newest has moved more than 2 dp past the inner circle,
        // which keeps rings spaced apart.
        if (waveRadii.isEmpty() || waveRadii.last() > viewSize / 2F - disWidth + ConverterFactory.forContext().dpToPx(2)) {
            if (waveEnabled) {
                waveRadii.add((viewSize / 2F - disWidth).toInt())
            }
        }

        waveRadii.removeAll(rmList)

        if (waveRadii.isNotEmpty() || waveEnabled) {
            this.postInvalidateDelayed(40)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val minSize = minOf(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        viewSize = minSize
        setMeasuredDimension(minSize, minSize)
    }

    fun getDisWidth(): Int {
        return disWidth
    }

    fun setDisWidth(disWidth: Int) {
       this.disWidth = disWidth
    }

    fun setWave(wave: Boolean) {
        this.waveEnabled = wave

        // Enabling restarts the frame loop; disabling only stops new rings, and existing ones keep
        // drawing until they pass the edge.
        if (!waveActive && waveEnabled) {
            waveActive = false
            invalidate()
        }
    }
}
