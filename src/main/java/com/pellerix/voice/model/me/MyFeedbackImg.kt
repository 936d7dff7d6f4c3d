/*
 * A feedback-detail item for the user's own image, reporting MY_IMG as its item type.
 */
package com.pellerix.voice.model.me

class MyFeedbackImg : IFeedbackDetail {
    override val itemType: Int
        get() = IFeedbackDetail.MY_IMG
    var url = ""
}
