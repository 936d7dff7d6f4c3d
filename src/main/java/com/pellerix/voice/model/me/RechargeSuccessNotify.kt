/*
 * Carries the payment status string from the pay_status JSON key.
 */
package com.pellerix.voice.model.me

import com.google.gson.annotations.SerializedName

class RechargeSuccessNotify {
    @SerializedName("pay_status")
    var payStatus = ""
}
