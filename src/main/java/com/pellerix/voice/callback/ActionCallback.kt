/*
 * Holds a no-argument lambda in a named type; callers invoke block themselves.
 */
package com.pellerix.voice.callback

class ActionCallback(val block: () -> Unit)
