/*
 * Binds system message rows by registering this adapter and each message as data-binding
 * variables. It also exposes formatTime so bound views can render the message time.
 */
package com.pellerix.voice.ui.message.adapter

import androidx.databinding.ViewDataBinding

import com.pellerix.voice.R
import com.lib.im.model.SystemCustomMessageContent

import vector.background.adapter.SingleTypeBindingAdapter
import vector.util.DateUtils

class SystemMessageItem : SingleTypeBindingAdapter<SystemCustomMessageContent>() {
    override fun bindItem(item: SystemCustomMessageContent, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_system_message
    }


    /**
     * A null timestamp gives an empty string. Otherwise the value is converted to Long and
     * formatted as month-day hour:minute, for example 03-07 14:05.
     */
    fun formatTime(item: SystemCustomMessageContent): String {
        return item.timestamp?.let {
            DateUtils.stamp2date(it.toLong(), "MM-dd HH:mm")
        } ?: ""
    }
}
