/*
 * Holds a status, file name and message; @Keep stops shrinkers renaming them.
 */
package com.pellerix.voice.debug

import androidx.annotation.Keep

@Keep
data class FileInfo(val status: Int, val filename: String?, val msg: String?)
