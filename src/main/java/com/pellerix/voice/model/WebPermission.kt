/*
 * Serializable pair of requested permission names and a request code.
 */
package com.pellerix.voice.model

import java.io.Serializable

class WebPermission : Serializable {
    var permissions: MutableList<String>? = null
    var requestCode = 0
}
