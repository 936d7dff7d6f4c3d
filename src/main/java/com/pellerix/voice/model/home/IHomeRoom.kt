/*
 * Shared type letting room entries and the end marker sit in one list, told apart by itemType.
 */
package com.pellerix.voice.model.home

interface IHomeRoom {
    companion object {
        const val ROOM_INFO = 0
        const val NO_MORE_DATA = 1
    }

    val itemType:Int
}
