/*
 * Exposes SoundRhythmView settings to data binding layouts through static extension adapters, each
 * keyed by one attribute name; the receiver is the bound view. Gap, height and width arrive in dp
 * and are converted to pixels, while colour and count pass through unchanged.
 */
package lib.binding.adapter

import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic
import lib.basic.view.SoundRhythmView
import vector.display.ConverterFactory

@Suppress("unused")
object SoundRhythmBindings {

    private const val PLAYING_ATTR = "android:soundRhythmView_isPlaying"
    private const val COLOR_ATTR = "android:soundRhythm_color"
    private const val COUNT_ATTR = "android:soundRhythm_num"
    private const val WIDTH_ATTR = "android:soundRhythm_width"
    private const val HEIGHT_ATTR = "android:soundRhythm_height"
    private const val GAP_ATTR = "android:soundRhythm_gap"

    @BindingAdapter(PLAYING_ATTR)
    @JvmStatic
    fun SoundRhythmView.bindPlaying(isPlaying: Boolean?) {
        // A null binding value leaves the current playing state as it is.
        isPlaying?.let { setPlaying(isPlaying) }
    }

    @BindingAdapter(COLOR_ATTR)
    @JvmStatic
    fun SoundRhythmView.bindRhythmColor(color: Int) {
        rhythmColor = color
    }

    @BindingAdapter(GAP_ATTR)
    @JvmStatic
    fun SoundRhythmView.bindRhythmGap(space: Int) {
        // This assignment alone triggers no redraw.
        rhythmSpace = ConverterFactory.obtain().dipToPx(space)
    }

    @BindingAdapter(HEIGHT_ATTR)
    @JvmStatic
    fun SoundRhythmView.bindRhythmHeight(height: Int) {
        // Reassigning the bar count regenerates base heights for the new maximum.
        rhythmMaxHeight = ConverterFactory.obtain().dipToPx(height)
        // The setter runs even though the value is unchanged.
        rhythmCount = rhythmCount
    }

    @BindingAdapter(COUNT_ATTR)
    @JvmStatic
    fun SoundRhythmView.bindRhythmCount(num: Int) {
        rhythmCount = num
    }

    @BindingAdapter(WIDTH_ATTR)
    @JvmStatic
    fun SoundRhythmView.bindRhythmWidth(width: Int) {
        // The setter also updates the paint stroke, which onDraw uses to centre bars.
        rhythmWidth = ConverterFactory.obtain().dipToPx(width)
    }

}
