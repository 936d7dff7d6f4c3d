/*
 * Mutable holder of an id, a URL and an integer version.
 */
package com.pellerix.voice.model

class PreloadInfo {
    var id: String = ""
    var url: String = ""
    var version: Int = 0
}
