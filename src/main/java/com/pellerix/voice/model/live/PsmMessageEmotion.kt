/*
 * Emoji attached to a chat message, with its id and extra text.
 */
package com.pellerix.voice.model.live

class PsmMessageEmotion {
    var id = 0
    var extra = ""
    /**
     * Defaults to the object's creation time in epoch milliseconds.
     */
    var showTimestamp = System.currentTimeMillis()
}
