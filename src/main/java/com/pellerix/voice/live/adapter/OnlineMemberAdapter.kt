/*
 * Renders online room members in one item layout, passing each row the adapter and the member so
 * the layout can use the shared circle avatar shaper and the badge lookup.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.pellerix.voice.R
import com.pellerix.voice.model.live.LiveRoomMember

import vector.background.adapter.SingleTypeBindingAdapter
import vector.network.image.CircleShaper

class OnlineMemberAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<LiveRoomMember>(owner) {

    val avatarOptions: CircleShaper = CircleShaper()

    override fun getLayoutId(): Int = R.layout.layout_item_online_member

    override fun bindItem(item: LiveRoomMember, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    /**
     * userType 1 maps to the owner shape, 2 to the admin shape, and any other value to the member
     * shape.
     */
    fun getMemberIcon(item: LiveRoomMember): Int {
        return when (item.userType) {
            1 -> R.drawable.shape_live_room_follower_owner
            2 -> R.drawable.shape_live_room_follower_admin
            else -> R.drawable.shape_live_room_follower_member
        }
    }
}
