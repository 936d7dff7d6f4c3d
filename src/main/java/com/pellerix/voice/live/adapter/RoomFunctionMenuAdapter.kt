/*
 * Feeds RoomFilterState entries to one menu layout whose bindings call the adapter's helpers;
 * these read each entry's category and flags, and PUSH entries also use an isFinish flag the
 * caller supplies.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.pellerix.voice.R
import com.pellerix.voice.design.ui.dialog.live.RoomCategory
import com.pellerix.voice.design.ui.dialog.live.RoomFilterState
import com.pellerix.voice.account.RoomPreferences

import vector.background.adapter.SingleTypeBindingAdapter

class RoomFunctionMenuAdapter(val owner: LifecycleOwner) : SingleTypeBindingAdapter<RoomFilterState>(owner) {

    /**
     * Animation delay
     */
    private val animDuration = 300

    override fun getLayoutId(): Int = R.layout.layout_item_room_function_menu

    override fun bindItem(item: RoomFilterState, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    /**
     * True when RoomPreferences enables the category's text, or whenever the entry is hidden.
     */
    fun isTextVisible(item: RoomFilterState): Boolean {
        return RoomPreferences.isFunctionEnabled(item.category.text) || !item.visible
    }

    /**
     * PUSH follows isFinish; every other category follows onlyVerified.
     */
    fun isCloseAllowed(item: RoomFilterState, isFinish: Boolean): Boolean {
        return if (item.category != RoomCategory.PUSH) {
            item.onlyVerified
        } else {
            isFinish
        }
    }

    /**
     * A visible entry yields 300 and a hidden one yields 0.
     */
    fun getSlideDelay(item: RoomFilterState): Int {
        return if (item.visible) animDuration else 0
    }

    /**
     * PUSH needs isFinish and visible together; other categories need only visible.
     */
    fun isItemEnabled(item: RoomFilterState, isFinish: Boolean): Boolean {
        return if (item.category == RoomCategory.PUSH) {
            isFinish && item.visible
        } else {
            item.visible
        }
    }
}
