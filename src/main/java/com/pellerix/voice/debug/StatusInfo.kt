/*
 * Holds two integer values, status and debug, with value-based equality.
 */
package com.pellerix.voice.debug

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class StatusInfo(val status: Int, val debug: Int)
