/*
 * Lists game participants for selection in one layout, handing each row the adapter and the
 * participant so the layout can use the shared circle avatar shaper.
 */
package com.pellerix.voice.live.adapter.sharkbite

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.pellerix.voice.R
import com.pellerix.voice.model.live.game.Participant

import vector.background.adapter.SingleTypeBindingAdapter
import vector.network.image.CircleShaper

class SelectMemberAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<Participant>(owner) {

    val imageOptions: CircleShaper = CircleShaper()

    override fun getLayoutId(): Int  = R.layout.layout_item_shark_bite_select_member

    override fun bindItem(item: Participant, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }
}
