/*
 * Exposes a CircleProgressView's finished state to two-way data binding, and forwards its duration
 * and start timestamp. Binding registers bindFinishListener for the AttrChanged event. Each
 * progress callback from the view then fires onChange, and binding reads the value back through
 * getFinish and writes it to the bound field. bindIsFinish is the setter half that two-way binding
 * needs, and it applies nothing.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.pellerix.voice.view.CircleProgressView
import kotlin.jvm.JvmStatic

object CircleProgressViewBindingAdapter {

    private const val ATTR_IS_FINISH = "android:circleProgressView_isFinish"
    private const val ATTR_DURATION = "android:circleProgressView_duration"
    private const val ATTR_START_TIME = "android:circleProgressView_startTime"

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:circleProgressView_isFinishAttrChanged"])
    fun bindFinishListener(view: CircleProgressView, attrChanged: InverseBindingListener?) {
        // This replaces any listener the view already held. The callback's argument is ignored, so
        // onChange fires on every notification whether or not the finished state changed.
        view.setCircleProgressListener { _ ->
            attrChanged?.onChange()
        }
    }

    @JvmStatic
    @BindingAdapter(ATTR_IS_FINISH)
    fun bindIsFinish(view: CircleProgressView, isFinish: Boolean?) {
        // Nothing to apply; the value is only read back through the inverse adapter
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = ATTR_IS_FINISH)
    fun getFinish(view: CircleProgressView): Boolean {
        return view.isFinish()
    }

    @JvmStatic
    @BindingAdapter(ATTR_DURATION)
    fun bindDuration(view: CircleProgressView, duration: Int?) {
        // Null duration or start time is skipped, and the view keeps its current value.
        if (duration != null) {
            view.setDuration(duration)
        }
    }

    @JvmStatic
    @BindingAdapter(ATTR_START_TIME)
    fun bindStartTime(view: CircleProgressView, startTime: Long?) {
        if (startTime != null) {
            view.setStartTimestamp(startTime)
        }
    }
}
