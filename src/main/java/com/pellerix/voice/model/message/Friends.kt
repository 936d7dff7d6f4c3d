/*
 * Groups five Friend lists parsed from one JSON response, each under its own key, such as
 * friends_req or friends_block; a list whose key is absent stays null rather than empty.
 */
package com.pellerix.voice.model.message

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class Friends {
    var friends: ArrayList<Friend>? = null

    @SerializedName("friends_req")
    var friendRequest: ArrayList<Friend>? = null

    @SerializedName("friends_be_req")
    var friendBeRequest: ArrayList<Friend>? = null

    @SerializedName("friends_block")
    var friendBlack: ArrayList<Friend>? = null

    @SerializedName("friends_reject")
    var friendReject: ArrayList<Friend>? = null
}
