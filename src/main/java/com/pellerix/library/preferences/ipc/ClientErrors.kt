/*
 * Holds the message thrown when a client cannot build a uri.
 */
package com.pellerix.library.preferences.ipc

object ClientErrors {
    const val NULL_URI_MESSAGE: String = "null uri"
}
