/*
 * Gson-mapped room entry for the home list, implementing IHomeRoom as the ROOM_INFO item type.
 * Most fields are raw server strings or integer flags. Derived getters turn them into display
 * values and checks: a formatted room id, a URL-decoded name, the lock state and the owner/admin
 * role. userType is the one field guarded on change, through setUserTypeCheckAdmin.
 */
package com.pellerix.voice.model.home

import com.pellerix.voice.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.net.URLDecoder
import vector.util.toResString

class HomeRoomInfo : Serializable, IHomeRoom {

    @SerializedName("room_id")
    var numId = ""

    /**
     * Formats roomShowId, not numId, into a localized string; numId holds the server room_id.
     */
    val roomId: String
        get() = String.format(R.string.live_room_id.toResString(), roomShowId)

    //房间名称
    @SerializedName("room_name")
    var roomName = ""
        get() = try {
            URLDecoder.decode(field, "utf-8")
        } catch (e: Exception) {
            field
        }

    //直播间人数
    @SerializedName("room_user_count")
    var roomUserNum = ""

    //封面图
    @SerializedName("room_cover")
    var roomCover = ""

    //标签
    @SerializedName("room_tag")
    var roomTag = ""

    //关注数
    @SerializedName("room_follower")
    var roomFollower = ""

    //直播间简介
    @SerializedName("room_announce")
    var roomIntro = ""

    var language = ""

    @SerializedName("country_img")
    var countryImg = ""

    var country = ""

    //主播欢迎语
    @SerializedName("room_welcome")
    var roomWelcome = ""

    //房间背景图
    @SerializedName("back_img")
    var roomBg = ""

    @SerializedName("is_join_channel")
    var isJoinChannel = 0

    /**
     * The default 5 counts as neither owner nor admin, since isAdmin accepts only 1 or 2.
     */
    @SerializedName("user_type")
    var userType = 5

    //是否收藏 0否/1是
    @SerializedName("is_mykeep")
    var isCollect = 0

    @SerializedName("user_id")
    var userId: String = ""

    @SerializedName("agora_rtc_token")
    var rtcToken: String = ""

    var utype = ""

    //房间Ok号
    @SerializedName("room_show")
    var roomShowId: String = ""

    /**
     * 是否有房间密码
     */
    @SerializedName("has_room_pass")
    var havePwd: Int = 0

    @SerializedName("room_pass")
    var roomPwd: String? = null

    override val itemType: Int
        get() = IHomeRoom.ROOM_INFO

    /**
     * True only when havePwd is exactly 1, so any other value reads as unlocked.
     */
    val lock get() = havePwd == 1

    var isShowPushNotification = false

    var upMicTimestamp = 0L

    fun tagIsEmpty() = roomTag.isEmpty()

    //1房主/2管理员
    val isAdmin
        get() = userType == 1 || userType == 2

    val isOwner
        get() = userType == 1

    /**
     * Keeps an owner or admin role. For example, a userType of 1 stays 1 when called with 3, while
     * a userType of 5 becomes 3.
     */
    fun setUserTypeCheckAdmin(type: Int) {
        if (!isAdmin) {
            userType = type
        }
    }

    /**
     * Compares against the literal "anchor", the same value as User.ANCHOR.
     */
    val isAnchor get() = utype == "anchor"


}
