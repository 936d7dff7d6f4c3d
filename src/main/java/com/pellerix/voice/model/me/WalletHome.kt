/*
 * Gson model of wallet data: google_pay_mid maps to mid, and goods stays null when absent.
 */
package com.pellerix.voice.model.me

import com.google.gson.annotations.SerializedName

class WalletHome {

    @SerializedName(value = "google_pay_mid")
    var mid :String = ""

    var coin:String = ""

    var goods:ArrayList<WalletGoods>? = null
}
