/*
 * Image attached to a chat message, with its size and optional local path.
 */
package com.pellerix.voice.model.live

class PsmMessageImg {
    var url = ""
    var width: Int = 0
    var height: Int = 0
    var localPath: String? = null
}
