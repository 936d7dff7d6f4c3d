/*
 * Carries a token from the ry_token JSON key; the token stays null when the key is absent.
 */
package com.pellerix.voice.model.me

import com.google.gson.annotations.SerializedName

class RefreshRongClouldToken {
    @SerializedName("ry_token")
    var token: String? = null
}
