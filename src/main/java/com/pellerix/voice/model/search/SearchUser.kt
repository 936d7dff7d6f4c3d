/*
 * Gson model for one user in search results; its room helpers read the roomTrack nested in
 * ext_settings.
 */
package com.pellerix.voice.model.search

import com.pellerix.voice.model.Aristocracy
import com.pellerix.voice.model.Setting
import com.google.gson.annotations.SerializedName

class SearchUser {

    /**
     * True only when roomTrack exists, showRoomTrack equals 1 and roomId is non-blank; a null
     * settingInfo makes it false.
     */
    fun getHasRoom(): Boolean {
        return (settingInfo?.roomTrack != null && settingInfo?.roomTrack?.showRoomTrack == 1 && !settingInfo?.roomTrack?.roomId.isNullOrBlank())
    }

    /**
     * Returns an empty string when settingInfo, roomTrack or roomId is null, so callers never
     * receive null.
     */
    fun getRoomId(): String {
        return settingInfo?.roomTrack?.roomId ?: ""
    }

    var aristocracy: Aristocracy? = null

    @SerializedName("ext_settings")
    var settingInfo: Setting? = null

    var sex: Int = 0

    var uid: String = ""

    @SerializedName("show_uid")
    var showUid: String? = null

    var headimgurl: String = ""

    var nickname: String = ""

    @SerializedName("bright_num")
    var brightNum: String = ""

    @SerializedName("ry_uid")
    var rongCloudId: String = ""

    @SerializedName("is_follow")
    var isFollow: String = ""

}
