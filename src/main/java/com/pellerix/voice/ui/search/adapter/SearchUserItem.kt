/*
 * Binds user search results and gives each row a circular 46 dp center-cropped avatar, keyword
 * highlighting, a formatted id label, a sex icon and a click callback. The adapter itself is a
 * binding variable, so views call these members directly.
 */
package com.pellerix.voice.ui.search.adapter

import android.text.SpannableString

import androidx.annotation.DrawableRes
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

class SearchUserItem : SingleTypeBindingAdapter<SearchUser>() {

    /**
     * Receives the clicked user as its receiver. invokeClick skips it when it is unset.
     */
    var onItemClick: (SearchUser.() -> Unit)? = null
    override fun bindItem(item: SearchUser, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_search_user
    }

    val avatarShaper by lazy {
        CircleShaper()
    }

    val avatarSize = IntSize(
            ConverterFactory.modeConverter().dpToPx(46),
            ConverterFactory.modeConverter().dpToPx(46)
    )

    val scaleType = ImageScaleType.CENTER_CROP

    var keyword: String = ""

    fun invokeClick(item: SearchUser) {
        onItemClick?.invoke(item)
    }

    fun highlight(text: String): SpannableString = StringUtils.highlightKeyword(text, keyword, R.color.color_ffc600)

    /**
     * A null id yields an empty string. Otherwise the id is inserted into the R.string.id format
     * string.
     */
    fun formatId(id: String?) = id?.let { String.format(BitmapHelper2.getString(R.string.id), it) }
            ?: ""

    @DrawableRes
    fun getSexIcon(sex: Int) = if (sex == 1) {
        R.drawable.search_user_ic_boy
    } else if (sex == 2) {
        R.drawable.search_user_ic_girl
    } else {
        0
    }
}
