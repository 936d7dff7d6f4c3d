/*
 * Gson-mapped check-in state holding the gift bag list, the checked-in day count and today's flag;
 * show has no annotation and maps by its own name.
 */
package com.pellerix.voice.model.task

import com.google.gson.annotations.SerializedName

class CheckInInfo {
    /**
     * 签到信息
     */
    @SerializedName("gift_bags")
    var giftBagInfo: List<CheckInGiftBag>? = null

    /**
     * 当前已签到天数
     */
    @SerializedName("checkedin_days")
    var checkedInDays = 0

    /**
     * 是否签到 0 [未签到]  1 [已签到]
     */
    @SerializedName("is_checkedin")
    var isCheckedInToday = 0

    var show = true
}
