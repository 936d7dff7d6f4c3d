/*
 * One medal shown beside a chat message, as id and url.
 */
package com.pellerix.voice.model.live

class PsmMessageMedal {
    var id = ""
    var url = ""
}
