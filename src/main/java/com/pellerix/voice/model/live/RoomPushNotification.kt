package com.pellerix.voice.model.live

/**
 * Room invitation content: title, room, link and the sending user.
 */
class RoomPushNotification {
    var title = ""
    var roomId = ""
    var url = ""
    var fromUid = ""
}
