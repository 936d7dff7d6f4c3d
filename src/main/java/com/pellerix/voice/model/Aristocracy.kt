/*
 * Gson-mapped data holder; SerializedName binds snake_case JSON keys to camelCase fields, and
 * unannotated fields match JSON keys by their own names.
 */
package com.pellerix.voice.model

import com.google.gson.annotations.SerializedName

class Aristocracy {
    @SerializedName("expire_time")
    var expireTime: Long = 0
    var level: Int = 0
    @SerializedName("svga_info")
    var svgaInfo: SvgaInfo? = null
    var name: String = ""
    var icon: String = ""
    var svga: String = ""
    // 收益
    @SerializedName("profit_coin")
    var profitCoin: String = ""
    // 爵位积分
    @SerializedName("aristocracy_point")
    var aristocracyPoint: String = ""
}
