/*
 * Connects a SeekBar to data binding: progress changes go out through an IntCallback, and max and
 * progress can be set from layout values.
 */
package com.pellerix.voice.binding

import android.widget.SeekBar
import androidx.databinding.BindingAdapter
import com.pellerix.voice.callback.IntCallback
import kotlin.jvm.JvmStatic

object SeekBarBindingAdapter {

    private const val ATTR_PROGRESS = "android:seekBar_progress"
    private const val ATTR_SET_PROGRESS = "android:seekBar_setProgress"
    private const val ATTR_MAX = "android:seekBar_max"

    @JvmStatic
    @BindingAdapter(ATTR_PROGRESS)
    fun bindProgressListener(seekBar: SeekBar, callback: IntCallback?) {
        // Setting this listener replaces any other OnSeekBarChangeListener on the bar.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is not checked. The callback fires for every change, whether it comes
                // from a drag or from code such as bindProgress.
                callback?.block?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    @JvmStatic
    @BindingAdapter(ATTR_MAX)
    fun bindMax(seekBar: SeekBar, max: Int) {
        seekBar.max = max
    }

    @JvmStatic
    @BindingAdapter(ATTR_SET_PROGRESS)
    fun bindProgress(seekBar: SeekBar, progress: Int) {
        seekBar.progress = progress
    }
}
