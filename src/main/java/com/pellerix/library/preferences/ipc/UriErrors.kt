/*
 * Keeps the invalid-uri message text private inside an internal object.
 */
package com.pellerix.library.preferences.ipc

internal object UriErrors {
    private const val INVALID_URI_MESSAGE = "invalid uri"
}
