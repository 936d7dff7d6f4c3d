/*
 * A feedback-detail item for the user's own text and time string, reporting MY_TEXT as its item
 * type.
 */
package com.pellerix.voice.model.me

class MyFeedbackText : IFeedbackDetail {
    override val itemType: Int
        get() = IFeedbackDetail.MY_TEXT
    var text = ""
    var time = ""
}
