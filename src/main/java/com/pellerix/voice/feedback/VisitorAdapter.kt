/*
 * Shows UserInfo visitors with a circular, center-cropped avatar and a formatted visit time, and
 * forwards row clicks to an optional listener. The layout receives the adapter and reads the image
 * size, scale type and shaper through its getters, so every row shares the same three objects.
 */
package com.pellerix.voice.feedback

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.model.me.UserInfo
import vector.background.adapter.SingleTypeBindingAdapter
import vector.display.ConverterFactory
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType
import vector.util.DateFormatter
import vector.util2.IntSize

class VisitorAdapter : SingleTypeBindingAdapter<UserInfo>() {

    private var clickListener: ((UserInfo) -> Unit)? = null

    /**
     * Both sides are 46dp, converted to pixels once when the adapter is constructed, so
     * ConverterFactory must be usable by then.
     */
    private val imageSize = IntSize(ConverterFactory.getInstance().dp2px(46), ConverterFactory.getInstance().dp2px(46))
    private val scaleType = ImageScaleType.CENTER_CROP
    /**
     * Created on the first getImageOptions call and reused for every row after that.
     */
    private val circleShaper by lazy { CircleShaper() }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_visitor
    }

    override fun bind(item: UserInfo, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    fun getImageSize(): IntSize {
        return imageSize
    }

    fun getScaleType(): ImageScaleType {
        return scaleType
    }

    fun getImageOptions(): CircleShaper {
        return circleShaper
    }

    fun formatTime(item: UserInfo): String {
        // A null time gives an empty string. Any other value is converted to Long and formatted as
        // month-day and hour:minute.
        return item.time?.let { DateFormatter.format(it.toLong(), "MM-dd HH:mm") } ?: ""
    }

    fun notifyClick(item: UserInfo) {
        clickListener?.invoke(item)
    }

    fun getClickListener(): ((UserInfo) -> Unit)? {
        return clickListener
    }

    fun setClickListener(clickListener: ((UserInfo) -> Unit)?) {
        this.clickListener = clickListener
    }

}
