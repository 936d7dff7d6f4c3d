/*
 * Gson-mapped daily check-in gift bag; img_url maps to giftUrl, the other fields map by name, and
 * the initial values remain when a field is absent.
 */
package com.pellerix.voice.model.task

import com.google.gson.annotations.SerializedName

class CheckInGiftBag {
    /**
     * 礼包ID
     */
    var id = ""

    /**
     * 礼包名称
     */
    var name = ""

    /**
     * 签到日期
     */
    var day = 0

    /**
     * 图片路径
     */
    @SerializedName("img_url")
    var giftUrl = ""

    /**
     * 到日期 是否签到
     */
    var status = 0
}
