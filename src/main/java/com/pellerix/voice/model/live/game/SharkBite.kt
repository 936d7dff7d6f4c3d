/*
 * Game state read through Gson, with a derived check of whether the logged-in user is among the
 * participants; answer starts at -1 and the timestamps at 0 until JSON supplies them.
 */
package com.pellerix.voice.model.live.game

import com.pellerix.voice.account.UserPreferences
import com.google.gson.annotations.SerializedName

class SharkBite {
    @SerializedName("game_id")
    var gameId = ""
    var act = ""

    @SerializedName("current_uid")
    var currentUid = ""
    var answer = -1
    var participants: List<Participant>? = null
    var position: Map<Int, Participant>? = null
    var ctime: Long = 0

    @SerializedName("last_choose_ts")
    var lastChooseTs: Long = 0

    @SerializedName("interval_ms")
    var intervalMs = 0

    val isPlayer: Boolean
        get() {
            // The loop runs over the whole list without stopping at the first match; a null or
            // empty list, or no logged-in user, leaves the result false.
            var result = false
            participants?.let {
                for (participant in it) {
                    if (participant.uid == UserPreferences.getUser()?.userId) {
                        result = true
                    }
                }
            }
            return result
        }
}
