/*
 * Binds a CountDownTextView's finish callback and its countdown settings from layout attributes.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import com.pellerix.voice.callback.ActionCallback
import com.pellerix.voice.view.CountDownTextView
import kotlin.jvm.JvmStatic

object CountDownTextViewBindingAdapter {

    private const val ATTR_SECOND = "android:countDownTextView_second"
    private const val ATTR_FORMAT = "android:countDownTextView_format"
    private const val ATTR_SHOW_REDUNDANT = "android:countDownTextView_showRedundant"

    private const val ATTR_ON_FINISH = "android:countDownTextView_onFinish"

    @JvmStatic
    @BindingAdapter(ATTR_ON_FINISH)
    fun bindOnFinish(view: CountDownTextView, callback: ActionCallback?) {
        // The lambda reads callback only when it runs. A null callback leaves a no-op in place,
        // and that no-op replaces any earlier onFinish.
        view.onFinish = {
            callback?.block?.invoke()
        }
    }


    /**
     * Because requireAll is false, any subset of the three attributes may be set. Absent ones
     * arrive as null and keep the view's current value. format is applied first, then second, then
     * showRedundant.
     */
    @JvmStatic
    @BindingAdapter(requireAll = false, value = [ATTR_SECOND, ATTR_FORMAT, ATTR_SHOW_REDUNDANT])
    fun bindCountDown(view: CountDownTextView, second: Long?, format: String?, showRedundant: Boolean?) {
        if (format != null) {
            view.format = format
        }
        if (second != null) {
            view.second = second
        }
        if (showRedundant != null) {
            view.isShowRedundantZero = showRedundant
        }
    }
}
