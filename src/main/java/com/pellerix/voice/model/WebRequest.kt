/*
 * Serializable web event with numeric id, name and optional payload map.
 */
package com.pellerix.voice.model

import java.io.Serializable

class WebRequest : Serializable {
    var eventId: Int = 0
    var name: String = ""
    var data: Map<String, Any>? = null
}
