/*
 * Connects TimingGiftView to data binding. The duration attribute pushes a value into the view.
 * The finish attribute is two-way: the view's listener makes the binding read isFinish() back, and
 * values written into that attribute are ignored.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.pellerix.voice.view.TimingGiftView

object TimingGiftBindings {

    private const val ATTR_IS_FINISH = "android:timingGiftView_isFinish"
    private const val ATTR_DURATION = "android:timingGiftView_duration"

    @JvmStatic
    @BindingAdapter(
        ATTR_IS_FINISH + "AttrChanged",
        requireAll = false
    )
    fun bindFinishListener(
        view: TimingGiftView,
        listener: InverseBindingListener?
    ) {
        // Each time the view fires its timing listener, data binding is told the attribute changed
        // and then calls getFinish. A null listener makes the callback do nothing.
        view.setTimingGiftListener { listener?.onChange() }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = ATTR_IS_FINISH)
    fun getFinish(
        view: TimingGiftView,
    ): Boolean = view.isFinish()

    @JvmStatic
    @BindingAdapter(ATTR_DURATION)
    fun bindDuration(
        view: TimingGiftView,
        duration: Int?
    ) { duration?.let { view.setDuration(it) } }

    @JvmStatic
    @BindingAdapter(ATTR_IS_FINISH)
    fun bindIsFinish(
        view: TimingGiftView,
        isFinish: Boolean?
    ) {}
}
