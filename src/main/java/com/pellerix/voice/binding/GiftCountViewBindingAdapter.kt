/*
 * Passes a bound gift count to GiftCountView.setCount. A null count is skipped, and the view keeps
 * its current count.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import com.pellerix.voice.view.GiftCountView
import kotlin.jvm.JvmStatic

object GiftCountViewBindingAdapter {

    private const val ATTR_COUNT = "android:giftCountView_count"

    @JvmStatic
    @BindingAdapter(ATTR_COUNT)
    fun bindCount(view: GiftCountView, count: Int?) {
        if (count != null) {
            view.setCount(count)
        }
    }
}
