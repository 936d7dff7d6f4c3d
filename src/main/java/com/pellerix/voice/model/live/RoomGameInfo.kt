/*
 * Game state for a room as parsed by Gson; endTime stays text while endTimeCelebrate is numeric,
 * and rankingList and gameInfo stay null when the JSON omits them.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.SerializedName

class RoomGameInfo {
    var game = ""
    @SerializedName("room_id")
    var roomId = ""
    var act = ""
    @SerializedName("end_time")
    var endTime = ""
    @SerializedName("end_time_celebrate")
    var endTimeCelebrate: Long = 0
    @SerializedName("ranking_list")
    var rankingList: List<RankingInfo>? = null
    var ctime = ""
    @SerializedName("game_info")
    var gameInfo: GameInfo? = null
    @SerializedName("show_hi_light")
    var showHiLight = 0
}
