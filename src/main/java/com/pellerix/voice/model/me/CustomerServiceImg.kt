/*
 * A feedback-detail item for an image from customer service, reporting CUSTOMER_SERVICE_IMG as its
 * item type.
 */
package com.pellerix.voice.model.me

class CustomerServiceImg : IFeedbackDetail {
    override val itemType: Int
        get() = IFeedbackDetail.CUSTOMER_SERVICE_IMG
    var url = ""
}
