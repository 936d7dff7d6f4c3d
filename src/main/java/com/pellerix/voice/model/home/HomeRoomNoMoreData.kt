/*
 * End-of-list marker item for the home room list, typed NO_MORE_DATA.
 */
package com.pellerix.voice.model.home

class HomeRoomNoMoreData : IHomeRoom {
    override val itemType: Int
        get() = IHomeRoom.NO_MORE_DATA
}
