/*
 * Turns a SoundWaveView's wave on or off from a bound Boolean. A null value leaves the current
 * state unchanged.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import com.pellerix.voice.view.SoundWaveView
import kotlin.jvm.JvmStatic

object SoundWaveViewBindingAdapter {

    private const val ATTR_IS_WAVE = "android:soundWaveView_isWave"

    @JvmStatic
    @BindingAdapter(ATTR_IS_WAVE)
    fun bindWave(view: SoundWaveView, isWave: Boolean?) {
       if (isWave != null) {
           view.setWave(isWave)
       }
    }
}
