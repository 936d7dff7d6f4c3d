/*
 * A feedback record read from JSON that can be serialized, with a status code, a type id, a
 * timestamp and an admin-reply flag.
 */
package com.pellerix.voice.model.me

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MyFeedback : Serializable {
    var id = ""
    var content = ""
    /**
     * New records start at UNTREATED_STATUS (1); the companion object defines status codes 1
     * through 4.
     */
    var status = UNTREATED_STATUS

    @SerializedName("type_id")
    var typeId = ""
    var addtime: Long = 0

    /**
     * The is_admin_reply value arrives as an integer, not a Boolean.
     */
    @SerializedName("is_admin_reply")
    var adminReply = 0
    var img = ""
    var reply = ""

    companion object {
        const val UNTREATED_STATUS = 1
        const val UNPROCESSED_COMMUNICATION_STATUS = 2
        const val COMMUNICATION_STATUS = 3
        const val END_STATUS = 4
    }
}
