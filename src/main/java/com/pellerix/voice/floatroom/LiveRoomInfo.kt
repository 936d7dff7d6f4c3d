/*
 * Pairs a home room record with a mutable flag for whether its floating window is visible.
 */
package com.pellerix.voice.floatroom

import com.pellerix.voice.model.home.HomeRoomInfo

data class LiveRoomInfo(
    var info: HomeRoomInfo,
    var visible: Boolean
) {
    override fun toString(): String {
        return "LiveRoomInfo(info=$info, visible=$visible)"
    }
}
