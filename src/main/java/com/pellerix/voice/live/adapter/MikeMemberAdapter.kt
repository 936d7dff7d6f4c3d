/*
 * Binds each live-room mic seat to a single layout, passing in the adapter, the member and a
 * 1-based seat label. The layout reads the predicate helpers here to choose which of the lock
 * icon, headwear, popularity value, hint and crown to show. The open, highlight and crown
 * ObservableBooleans belong to the adapter as a whole, not to any one seat; setStates updates all
 * three together and they start false.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.model.SvgaInfo
import com.pellerix.voice.model.live.LiveRoomMember
import vector.background.adapter.SingleTypeBindingAdapter
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType

class MikeMemberAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<LiveRoomMember>(owner) {

    override fun getLayoutId(): Int = R.layout.layout_item_live_room_mike

    override fun bindItem(item: LiveRoomMember, binding: ViewDataBinding) {
        with(binding) {
            setVariable(1, this@MikeMemberAdapter)
            setVariable(10, item)
            // Variable 21 holds the seat label, so position 0 shows "1".
            setVariable(21, (currentPosition + 1).toString())
        }
    }

    fun setStates(isOpen: Boolean, isHighlight: Boolean, showCrown: Boolean) {
        openState.value = isOpen
        highlightState.value = isHighlight
        crownState.value = showCrown
    }

    fun getMikeIcon(item: LiveRoomMember): Int {
        return if (item.isLock) R.drawable.live_room_ic_mike_lock else R.drawable.live_room_ic_mike_open
    }

    /**
     * A seat counts as occupied when its uid is not blank. A PNG headwear is used only when the
     * seat has no SVGA one, so the two checks never both return true.
     */
    fun hasHeadwear(item: LiveRoomMember) : Boolean {
        return item.uid.isNotBlank() && item.headwearSvga.isBlank() && item.headwearPng.isNotBlank()
    }

    fun hasSvgaHeadwear(item: LiveRoomMember) : Boolean {
        return item.uid.isNotBlank() && item.headwearSvga.isNotBlank()
    }

    fun hasHeadImage(headimgurl: String) : Boolean {
        return headimgurl.isNotBlank()
    }

    fun getHeadwearInfo(item: LiveRoomMember) : SvgaInfo {
        return SvgaInfo().apply {
            url = item.headwearSvga
        }
    }

    fun shouldShowPopular(show: Boolean, item: LiveRoomMember) : Boolean {
        // For an occupied seat with show on, this and shouldShowPopularHint are complements: the
        // value appears only if it is higher, non-blank and not the string "0", and the hint
        // appears otherwise.
        return show && item.uid.isNotBlank() && item.isPopularHigher && item.popularValue != "0" && item.popularValue.isNotBlank()
    }

    fun shouldShowPopularHint(show: Boolean, item: LiveRoomMember) : Boolean {
        return show && item.uid.isNotBlank() && (!item.isPopularHigher || item.popularValue == "0" || item.popularValue.isBlank())
    }

    fun shouldShowCrown(isHighlight: Boolean, showCrown: Boolean, item: LiveRoomMember): Boolean {
        // Needs the highlight and crown flags together with an occupied seat marked
        // popular-higher.
        return isHighlight && showCrown && item.uid.isNotBlank() && item.isPopularHigher
    }

    val avatarScaleType = ImageScaleType.CENTER_CROP

    val avatarOptions = CircleShaper()

    val openState = ObservableBoolean(false)

    val highlightState = ObservableBoolean(false)

    val crownState = ObservableBoolean(false)

}
