/*
 * Declares the room operations for sending a gift and leaving a room.
 */
package com.pellerix.voice.room.gift

import com.pellerix.voice.model.live.SendGift

interface RoomActions {
    fun sendGift(roomId: String, gift: SendGift)
    fun exitRoom(roomId: String)
}
