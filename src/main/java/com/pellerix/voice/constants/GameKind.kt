/*
 * String identifiers for the two game kinds, charm and shark.
 */
package com.pellerix.voice.constants

object GameKind {
    const val CHARM = "charm"
    const val SHARK = "shark"
}
