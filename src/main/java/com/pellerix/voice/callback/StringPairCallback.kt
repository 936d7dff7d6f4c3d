/*
 * Holds a lambda taking two Strings in a named wrapper type.
 */
package com.pellerix.voice.callback

class StringPairCallback(val block: (String, String) -> Unit)
