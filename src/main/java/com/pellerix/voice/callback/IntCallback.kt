/*
 * Holds a lambda taking one Int in a named wrapper type.
 */
package com.pellerix.voice.callback

class IntCallback(val block: (Int) -> Unit)
