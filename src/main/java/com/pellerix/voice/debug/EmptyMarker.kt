/*
 * Declares an empty class with no members or behavior.
 */
package com.pellerix.voice.debug

class EmptyMarker
