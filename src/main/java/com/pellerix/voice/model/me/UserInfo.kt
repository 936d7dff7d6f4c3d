/*
 * Profile of one user, filled by Gson from JSON keys given in SerializedName or taken from the
 * field names. Many getters derive display strings or Boolean flags that the raw fields don't give
 * directly. followsNum and fansNum notify data binding when set. The room getters read through the
 * nullable settingInfo and roomTrack chain and fall back to an empty string or false at any
 * missing link.
 */
package com.pellerix.voice.model.me

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.Aristocracy
import com.pellerix.voice.model.Setting
import com.pellerix.voice.model.live.LiveRoomTag
import com.google.gson.annotations.SerializedName
import vector.util.getString

class UserInfo : BaseObservable() {

    var uid = ""
    var nickname = ""
    var sex: Int = 0
    var intr = ""
    var headimgurl: String = ""
    @SerializedName(value = "show_uid")
    var showUid: String = ""
    @SerializedName("ry_uid")
    var rongCloudId: String = ""

    @SerializedName(value = "visitor_num")
    var visitorNum: String = "0"

    // 6 is the data binding id of followsNum
    @get:Bindable
    @SerializedName(value = "follows_num")
    var followsNum: String = "0"
        set(value) {
            field = value
            // Gson writes the field directly when parsing, so this notification fires only for
            // assignments made in code.
            notifyPropertyChanged(6)
        }

    // 5 is the data binding id of fansNum
    @get:Bindable
    @SerializedName(value = "fans_num")
    var fansNum: String = "0"
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

    @SerializedName("glamour_value")
    var charm = ""

    var constellation: String? = ""

    @SerializedName(value = "constellation_img")
    var constellationUrl: String = ""

    @SerializedName(value = "country_img")
    var country: String = ""

    var language: String? = ""

    var wealth = ""

    //joinDays为后端标记的注册天数
    @SerializedName(value = "join_day")
    var joinDays: Int = 0

    /**
     * Picks the format string by joinDays: 1 and 2 each have their own, and 3 through 9 share one.
     * Every other value, including 0, negatives and 10 or more, uses join_more_than_ten, so
     * joinDays 0 is formatted with that string.
     */
    fun getJoinDaysStr(): String {
        return when (joinDays) {
            1 -> {
                String.format(getString(R.string.join_one_day), joinDays)
            }
            2 -> {
                String.format(getString(R.string.join_two_day), joinDays)
            }
            in 3..9 -> {
                String.format(getString(R.string.join_less_than_ten), joinDays)
            }
            else -> {
                String.format(getString(R.string.join_more_than_ten), joinDays)
            }
        }
    }

    @SerializedName(value = "room_id")
    var selfRoomId: String? = ""

    fun getUidStr(): String {
        return String.format(getString(R.string.live_room_id), showUid)
    }

    fun getWealthValueStr(): String {
        return String.format(getString(R.string.wealth_value), wealth)
    }

    @SerializedName("has_room_pass")
    var havePwd: Int = 0
    /**
     * Only havePwd == 1 counts as locked; 0 or any other value gives false.
     */
    fun getLock(): Boolean {
        return havePwd == 1
    }

    @SerializedName(value = "ext_settings")
    var settingInfo: Setting? = null

    @SerializedName(value = "updated_at")
    var time: Long? = null

    /**
     * Null, empty and whitespace-only values all count as absent, here and in getHasConstellation.
     */
    fun getHasLanguage(): Boolean {
        return !language.isNullOrBlank()
    }

    fun getHasConstellation(): Boolean {
        return !constellation.isNullOrBlank()
    }

    /**
     * True only when settingInfo and its roomTrack both exist and roomId is non-null and not
     * blank.
     */
    fun getHasRoom(): Boolean {
        if (settingInfo != null && settingInfo?.roomTrack != null) {
            val roomId = settingInfo?.roomTrack?.roomId
            return roomId != null && roomId.isNotBlank()
        } else {
            return false
        }
    }

    /**
     * Returns "" when settingInfo or roomTrack is missing. Unlike getHasRoom, it does not check
     * for blank, so a blank roomId is returned as it is.
     */
    fun getRoomId(): String {
        if (settingInfo?.roomTrack != null) {
            return settingInfo?.roomTrack?.roomId ?: ""
        } else {
            return ""
        }
    }

    fun getRoomTrackType(): String{
        if (settingInfo?.roomTrack != null) {
            return settingInfo?.roomTrack?.roomTrack ?: ""
        } else {
            return ""
        }
    }

    /**
     * Same test as getHasRoom plus showRoomTrack == 1, so any other showRoomTrack value or a blank
     * roomId gives false.
     */
    fun getShowRoomTrack(): Boolean {
        if (settingInfo != null && settingInfo?.roomTrack != null && settingInfo?.roomTrack?.showRoomTrack == 1) {
            val roomId = settingInfo?.roomTrack?.roomId
            return roomId != null && roomId.isNotBlank()
        } else {
            return false
        }
    }

    @SerializedName(value = "is_follow")
    var isFollow = 0

    @SerializedName(value = "is_friend")
    var isFriend = 0

    /**
     * If getUser() returns null, the right side is null, and the non-null uid cannot equal it, so
     * the result is false.
     */
    fun isMine(): Boolean {
        return uid == UserPreferences.getUser()?.userId
    }

    var aristocracy: Aristocracy? = null

    @SerializedName(value = "tags")
    var interests: List<LiveRoomTag>? = null

    /**
     * True both when the tags key was absent (null) and when it held an empty list.
     */
    fun getInterestsIsEmpty(): Boolean {
        return interests.isNullOrEmpty()
    }
}
