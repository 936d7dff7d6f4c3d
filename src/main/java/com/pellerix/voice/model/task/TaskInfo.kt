/*
 * Wraps the check-in state under the JSON key "checkin"; the constant's value 1 matches
 * CheckInInfo.isCheckedInToday's checked-in value.
 */
package com.pellerix.voice.model.task

import com.google.gson.annotations.SerializedName

class TaskInfo {
    @SerializedName("checkin")
    var checkInInfo: CheckInInfo? = null

    companion object {
        //TODAY_ALREADY_CHECK_IN : 今天已经签到
        const val TODAY_ALREADY_CHECK_IN = 1
    }
}
