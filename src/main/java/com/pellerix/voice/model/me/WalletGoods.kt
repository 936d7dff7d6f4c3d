/*
 * Observable wallet product parsed by Gson: coin maps to num and appleProductId to productId,
 * while the other fields use their own names.
 */
package com.pellerix.voice.model.me

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

class WalletGoods : BaseObservable() {

    @SerializedName(value = "coin")
    var num:String = "" //货币数量

    var id:String = ""


    @SerializedName(value = "appleProductId")
    var productId: String = ""

    var priceAmountMicros:Long = 0

    var price:String = ""

    var symbol:String = ""// 货币符号
}
