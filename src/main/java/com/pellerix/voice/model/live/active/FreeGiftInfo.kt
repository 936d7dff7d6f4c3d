/*
 * Free-gift state read through Gson; whether a gift is still free is worked out by comparing the
 * received count with the number of rule-time entries.
 */
package com.pellerix.voice.model.live.active

import com.google.gson.annotations.SerializedName

class FreeGiftInfo {
    var id = ""

    @SerializedName("receive_count")
    var receiveCount = 0

    @SerializedName("rule_time")
    var ruleTime: List<Int>? = null

    /**
     * With 3 rule times, 2 received gives true and 3 received gives false; a null list counts as
     * size 0, so 0 received gives false.
     */
    val hasFreeGift: Boolean
        get() = receiveCount < (ruleTime?.size ?: 0)
}
