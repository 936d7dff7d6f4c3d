/*
 * Gson-mapped result of a successful check-in that describes the granted gift bag; every field,
 * including giftNum, is a String defaulting to empty.
 */
package com.pellerix.voice.model.task

import com.google.gson.annotations.SerializedName

class CheckInSuccess {
    /**
     * 礼包id
     */
    @SerializedName("gift_id")
    var giftId = ""

    /**
     * 礼包名称
     */

    @SerializedName("gift_name")
    var giftName = ""
    /**
     * 图片地址
     */

    @SerializedName("gift_img_url")
    var giftUrl = ""

    /**
     *礼包数量
     */
    @SerializedName("gift_num")
    var giftNum = ""
}
