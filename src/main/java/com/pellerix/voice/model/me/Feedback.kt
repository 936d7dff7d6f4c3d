/*
 * Wraps one feedback id, read from the feedback_id JSON key.
 */
package com.pellerix.voice.model.me

import com.google.gson.annotations.SerializedName

class Feedback {
    @SerializedName("feedback_id")
    var feedbackId = ""
}
