/*
 * Binds room search results and supplies the display settings a row needs: cover corner shaping,
 * cover and country image pixel sizes, center-crop scaling, and highlighting of the search
 * keyword.
 */
package com.pellerix.voice.ui.search.adapter

import android.text.SpannableString

import androidx.databinding.ViewDataBinding

import com.pellerix.voice.R
import com.pellerix.voice.model.search.SearchRoom

import lib.pellerix.spans.StringUtils

import vector.background.adapter.SingleTypeBindingAdapter
import vector.display.ConverterFactory
import vector.network.image.CornerShaper
import vector.network.image.ImageScaleType
import vector.util2.IntSize

class SearchRoomItem : SingleTypeBindingAdapter<SearchRoom>() {
    override fun bindItem(item: SearchRoom, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_search_room
    }

    /**
     * Created on first access, when the 4 dp value is converted to pixels.
     */
    val coverStyle by lazy {
        CornerShaper(ConverterFactory.modeConverter().dpToPx(4))
    }

    /**
     * Both sizes are converted to pixels once, when the adapter is built: 61 by 61 dp for the
     * cover, and 17 by 14 dp for the country image.
     */
    val coverSize = IntSize(
            ConverterFactory.modeConverter().dpToPx(61),
            ConverterFactory.modeConverter().dpToPx(61)
    )

    val countrySize = IntSize(
            ConverterFactory.modeConverter().dpToPx(17),
            ConverterFactory.modeConverter().dpToPx(14)
    )

    val scaleType = ImageScaleType.CENTER_CROP

    /**
     * highlight reads this at call time, so it must hold the current query before rows bind. It is
     * empty by default.
     */
    var keyword: String = ""

    fun highlight(text: String): SpannableString = StringUtils.highlightKeyword(text, keyword, R.color.color_ffc600)
}
