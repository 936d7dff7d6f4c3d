/*
 * Binds each CountryCode into one shared row layout, handing the binding both the adapter and the
 * item so the layout can reach either.
 */
package com.pellerix.voice.feedback

import androidx.databinding.ViewDataBinding

import com.pellerix.voice.R
import com.pellerix.voice.model.login.CountryCode

import vector.background.adapter.SingleTypeBindingAdapter

class CountryItemAdapter : SingleTypeBindingAdapter<CountryCode>() {

    override fun bindItem(item: CountryCode, binding: ViewDataBinding) {
        // binding variable 1 takes the adapter, 10 the item
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    override fun getLayoutId(): Int {
        return  R.layout.layout_item_country
    }
}
