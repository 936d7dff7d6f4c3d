/*
 * One ranking entry, as a user id with a score kept as text.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.Expose

class RankingInfo {
    /**
     * With Gson set to honour Expose, these fields are read but never written.
     */
    @Expose(serialize = false)
    var uid = ""
    @Expose(serialize = false)
    var score = ""
}
