/*
 * Shows a country-code list split into title rows and country rows, each inflated from its own
 * layout, and gives the bound layout two helpers that colour the current keyword inside displayed
 * text. Set keyword before rows are bound, because both helpers read it at call time.
 */
package com.pellerix.voice.country

import android.text.SpannableString

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.pellerix.voice.R
import com.pellerix.voice.model.login.CountryCode
import com.pellerix.voice.model.login.CountryCodeType

import lib.pellerix.spans.StringUtils

import vector.background.adapter.ListBindingAdapter

class CountryCodeAdapter constructor(
    owner: LifecycleOwner,
) : ListBindingAdapter<CountryCode>(owner) {

    /**
     * Read on every highlight call; assigning it does not by itself rebind rows already on screen.
     */
    var keyword = ""
    private val prefix = "+"

    override fun bindItem(viewType: Int, item: CountryCode, binding: ViewDataBinding) {
        // binding variable 1 takes the adapter, 10 the item
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    override fun getItemViewType(position: Int): Int {
        // A null item from getItem falls to TYPE_CHILD, as does any type other than TITLE.
        return when (getItem(position)?.type) {
            CountryCodeType.TITLE -> TYPE_GROUP
            else -> TYPE_CHILD
        }
    }

    fun highlightCountry(item:CountryCode):SpannableString {
        // The code is passed with the prefix in front, so code 44 is highlighted as the text +44.
        return StringUtils.highlightKeyword(prefix + item.code, keyword, R.color.color_ffc600)
    }

    fun highlightText(text:String):SpannableString{
        return StringUtils.highlightKeyword(text, keyword, R.color.color_ffc600)
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            TYPE_GROUP -> R.layout.layout_item_select_country_group
            else -> R.layout.layout_item_select_country_child
        }
    }



    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_CHILD = 1
    }
}
