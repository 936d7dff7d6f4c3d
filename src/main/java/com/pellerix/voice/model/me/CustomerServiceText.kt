/*
 * A feedback-detail item for customer-service text and its time string, reporting
 * CUSTOMER_SERVICE_TEXT as its item type.
 */
package com.pellerix.voice.model.me

class CustomerServiceText : IFeedbackDetail {
    override val itemType: Int
        get() = IFeedbackDetail.CUSTOMER_SERVICE_TEXT
    var text = ""
    var time = ""
}
