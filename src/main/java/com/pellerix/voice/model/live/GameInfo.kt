/*
 * Holds end_time and ctime, which Gson reads but leaves out on output when it is built to honor
 * Expose.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GameInfo {
    @SerializedName("end_time")
    @Expose(serialize = false)
    var endTime: Long = 0

    @Expose(serialize = false)
    var ctime: Long = 0
}
