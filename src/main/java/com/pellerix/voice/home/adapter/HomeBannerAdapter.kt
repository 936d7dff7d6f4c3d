/*
 * Feeds AdBanner items into a looping pager and binds each one to the banner layout along with
 * this adapter. The adapter holds a fixed 350x102 dp image size, center-crop scaling and an
 * optional click callback. The layout reads these through the getters and sends taps to
 * dispatchClick.
 */
package com.pellerix.voice.home.adapter

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.model.home.AdBanner
import vector.display.ConverterFactory
import vector.network.image.ImageScaleType
import vector.pager.adapter.BindingPagerAdapter
import vector.util2.IntSize

class HomeBannerAdapter : BindingPagerAdapter<AdBanner>() {

    private val size = IntSize(ConverterFactory.forContext().dpToPx(350), ConverterFactory.forContext().dpToPx(102))
    private val scaleType = ImageScaleType.CENTER_CROP

    private var clickListener: ((AdBanner) -> Unit)? = null

    /**
     * Starts as true and only setLooping changes it, while isInfiniteLoop keeps returning true
     * either way.
     */
    private var looping = true


    fun getClickListener(): ((AdBanner) -> Unit)? = clickListener
    fun getSize(): IntSize = size

    fun getScaleType(): ImageScaleType = scaleType

    fun dispatchClick(item: AdBanner) {
        // A click is dropped without effect if no listener has been set, or if it was set to null.
        clickListener?.invoke(item)
    }


    override fun isInfiniteLoop(): Boolean = true

    override fun isLooping(): Boolean = looping

    override fun setLooping(looping: Boolean) {
        this.looping = looping
    }

    /**
     * Reports the base class's loop count rather than the number of banners.
     */
    override fun getCount(): Int = getLoopCount()

    override fun getLayoutId(itemType: Int): Int =R.layout.layout_item_home_all_banner

    override fun bindItem(itemType: Int, item: AdBanner, binding: ViewDataBinding) {
        // binding variable ids: 10 = item, 1 = adapter
        binding.setVariable(10, item)
        binding.setVariable(1, this)
    }


    fun setClickListener(clickListener: ((AdBanner) -> Unit)?) {
        this.clickListener = clickListener
    }
}
