/*
 * Gives each feedback-detail item an integer itemType; the constants 0 to 3 separate the user's
 * own items from customer-service items, and text from images.
 */
package com.pellerix.voice.model.me

interface IFeedbackDetail {
    val itemType: Int

    companion object {
        const val MY_TEXT = 0
        const val MY_IMG = 1
        const val CUSTOMER_SERVICE_TEXT = 2
        const val CUSTOMER_SERVICE_IMG = 3
    }
}
