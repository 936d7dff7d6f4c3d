/*
 * Game state strings as compile-time constants, so callers compare status text against one shared
 * spelling.
 */
package com.pellerix.voice.model.live

object GameStatus {
    const val INIT = "init"
    const val STOP = "stop"
    const val START = "start"
    const val RESET = "reset"
    const val NO_START = "no_start"
}
