/*
 * Lists followers in one row layout with circular, centre-cropped 46 dp avatars whose settings
 * live on the adapter, and forwards row taps to an optional callback that receives the tapped
 * UserInfo.
 */
package com.pellerix.voice.feedback

import androidx.databinding.ViewDataBinding

import com.pellerix.voice.R
import com.pellerix.voice.model.me.UserInfo

import vector.background.adapter.SingleTypeBindingAdapter
import vector.display.ConverterFactory
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType
import vector.util2.IntSize

class FollowerAdapter :SingleTypeBindingAdapter<UserInfo>(){

    val avatarOptions by lazy{
        CircleShaper()
    }
    /**
     * Computed once, when the adapter is constructed, from the display converter at that moment.
     */
    val avatarSize: IntSize =
        IntSize(ConverterFactory.forDisplay().dpToPx(46), ConverterFactory.forDisplay().dpToPx(46))
    val scaleType = ImageScaleType.CENTER_CROP

    var onItemClick:((item:UserInfo)-> Unit) ?= null

    /**
     * Does nothing while onItemClick is null.
     */
    fun notifyItemClick(item: UserInfo){
        onItemClick?.invoke(item)
    }


    override fun bindItem(item: UserInfo, binding: ViewDataBinding) {
        // binding variable 1 takes the adapter, 10 the item
        binding.setVariable(1,this)
        binding.setVariable(10,item)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_followers
    }
}
