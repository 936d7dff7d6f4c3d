/*
 * Lists room followers, binding the member, this adapter and a last-row flag for each row. The
 * adapter also gives the layout a circle shaper, center-crop scaling and a background picked from
 * the member's user type.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pellerix.voice.R
import com.pellerix.voice.model.live.LiveRoomMember
import vector.background.adapter.SingleTypeBindingAdapter
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType

class LiveFollowerAdapter(owner: LifecycleOwner,private val isOwner:Boolean) : SingleTypeBindingAdapter<LiveRoomMember>(owner) {

    private val size = CircleShaper()
    private val scaleType = ImageScaleType.CENTER_CROP

    override fun getLayoutId(): Int = R.layout.layout_item_live_room_follower


    fun getBackgroundRes (item : LiveRoomMember) :Int{
        // userType 1 gets the owner background and 2 gets the admin one. Any other value, 0
        // included, gets the member background.
        return when(item.userType){
            1 -> R.drawable.shape_live_room_follower_owner
            2 -> R.drawable.shape_live_room_follower_admin
            else -> R.drawable.shape_live_room_follower_member
        }
    }

    override fun bindData(item: LiveRoomMember, binding: ViewDataBinding) {
        // binding variable ids: 1 = adapter, 10 = item, 11 = last item flag
        binding.setVariable(1, this)
        binding.setVariable(10, item)
        // The flag is true only on the last row and only when isOwner is false. With 4 items and
        // isOwner false, position 3 gets true, while in an owner's list every row gets false.
        binding.setVariable(11, currentPosition ==  getItemCount()-1 && !isOwner)
    }

    fun getScaleType(): ImageScaleType = scaleType

    fun getSize4(): CircleShaper = size
}
