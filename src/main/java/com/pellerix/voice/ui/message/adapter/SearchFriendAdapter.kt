/*
 * Lists SearchUser results with a circular avatar and highlights the current search keyword in the
 * shown text using color_ffc600. The keyword is stored in the adapter, and setKeyword triggers no
 * refresh itself, so rows use a new keyword only when their binding next calls highlightText or
 * formatId. Row clicks go to an optional listener through notifyClick.
 */
package com.pellerix.voice.ui.message.adapter

import android.text.SpannableString
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.model.search.SearchUser
import lib.pellerix.spans.StringUtils
import vector.background.adapter.SingleTypeBindingAdapter
import vector.display.ConverterFactory
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType
import vector.util.BitmapHelper2
import vector.util2.IntSize

class SearchFriendAdapter : SingleTypeBindingAdapter<SearchUser>() {

    private var clickListener: ((SearchUser) -> Unit)? = null

    private val circleShaper by lazy { CircleShaper() }
    /**
     * Both sides are 46dp, converted to pixels once at construction, and every row shares this
     * object.
     */
    private val imageSize = IntSize(ConverterFactory.getInstance().dp2px(46), ConverterFactory.getInstance().dp2px(46))
    private val scaleType = ImageScaleType.CENTER_CROP

    private var keyword: String = ""

    override fun getLayoutId(): Int {
        return R.layout.layout_item_search_friend
    }

    override fun bind(item: SearchUser, binding: ViewDataBinding) {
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

    fun getKeyword(): String {
        return keyword
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun notifyClick(item: SearchUser) {
        // A click is ignored while no listener is set.
        clickListener?.invoke(item)
    }

    fun highlightText(text: String): SpannableString {
        // Reads the keyword stored at the moment of the call, not the one in effect when the row
        // was first bound.
        return StringUtils.highlight(text, keyword, R.color.color_ffc600)
    }

    fun formatId(id: String?): SpannableString {
        // A null id yields an empty span, so the layout can bind the result without its own null
        // check.
        return if (id == null) {
            SpannableString("")
        } else {
            // The id is first inserted into the R.string.id format, and the keyword is then
            // highlighted across that whole formatted string, not only within the raw id.
            StringUtils.highlight(String.format(BitmapHelper2.getString(R.string.id), id),
                keyword, R.color.color_ffc600)
        }
    }

    fun getClickListener(): ((SearchUser) -> Unit)? {
        return clickListener
    }

    fun setClickListener(clickListener: ((SearchUser) -> Unit)?) {
        this.clickListener = clickListener
    }

}
