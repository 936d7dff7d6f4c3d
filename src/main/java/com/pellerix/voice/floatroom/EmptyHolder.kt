/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.pellerix.voice.floatroom

class EmptyHolder
