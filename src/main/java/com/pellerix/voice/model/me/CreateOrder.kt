/*
 * Order-creation fields for Gson; five of them map to snake_case JSON keys that differ from the
 * property names.
 */
package com.pellerix.voice.model.me

import com.google.gson.annotations.SerializedName

class CreateOrder {
    var uid = ""
    var mid = ""
    var unit = ""
    var checksum = ""
    @SerializedName("m_order_id")
    var orderId = ""
    /**
     * The amount is kept as a string, so it passes through as written and is not parsed as a
     * number.
     */
    @SerializedName("pay_amount")
    var amount = ""
    @SerializedName("client_type")
    var clientType = ""
    @SerializedName("phone_number")
    var phoneNumber = ""
    @SerializedName("pay_type")
    var payType = ""
}
