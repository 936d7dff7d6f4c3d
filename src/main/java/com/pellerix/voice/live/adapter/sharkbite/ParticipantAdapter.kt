/*
 * Shows shark bite game participants with 1-based numbering and circle avatars. Beside the list it
 * holds shared observable state: the current uid in uidData and the remaining seconds in
 * countdownData. updateCountdown sets both together, so rows can compare their participant with
 * that uid and show the countdown.
 */
package com.pellerix.voice.live.adapter.sharkbite

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.pellerix.voice.R
import com.pellerix.voice.model.SvgaInfo
import com.pellerix.voice.model.live.game.Participant
import com.pellerix.voice.account.AppPreferences

import app.CountdownData
import app.NullableString

import vector.background.adapter.SingleTypeBindingAdapter
import vector.network.image.CircleShaper

class ParticipantAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<Participant>(owner) {

    val uidData = NullableString("")

    val imageOptions: CircleShaper = CircleShaper()

    val countdownData = CountdownData()

    override fun getLayoutId(): Int = R.layout.layout_item_shark_bite_participant

    override fun bindItem(item: Participant, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
        binding.setVariable(21, (currentPosition + 1).toString())
    }

    fun isSelf(item: Participant, showUid: String): Boolean {
        return item.uid == showUid
    }

    fun isUidBlank(item: Participant): Boolean = item.uid.isBlank()


    fun createSvgaInfo(item: Participant): SvgaInfo {
        val info = SvgaInfo()
        info.assetUrl = "svga/shark_bite_flash_bg.svga"
        return info
    }

    fun isOtherUser(item: Participant, showUid: String): Boolean {
        // Excludes the shown uid as well as blank uids.
        return item.uid != showUid && !item.uid.isBlank()
    }

    val template: String
        get() = "ss's'"

    fun updateCountdown(currentUid: String, lastTimestamp: Long, interval: Int) {
        // Seconds left are interval minus the elapsed seconds plus
        // AppPreferences.differenceFromServerTime; for example, interval 30 with 12 s elapsed and
        // an offset of 2 gives 16.
        var diff = interval - ((System.currentTimeMillis() - lastTimestamp)/1000 + AppPreferences.differenceFromServerTime )
        if (diff < 0) diff = 0
        countdownData.setValue(diff)
        uidData.setValue(currentUid)
    }
}
