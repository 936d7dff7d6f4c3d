/*
 * Gson-mapped user profile that also serves as a data-binding observable and as the chat library's
 * ImUser. JSON keys map to fields through SerializedName, and unannotated fields use their own
 * names. The ImUser members are derived from these fields: name from nickname, the avatar from
 * headimgurl, and the chat id from the first non-empty id field. Only isSelected raises a binding
 * change notice.
 */
package com.pellerix.voice.model

import android.net.Uri
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.pellerix.voice.model.me.TagContent
import com.google.gson.annotations.SerializedName
import com.lib.im.api.ImUser

class User : BaseObservable(), ImUser {

    companion object {

        //girl
        const val GIRL = 2

        //boy
        const val BOY = 1

        //undefined sex
        const val NO_SEX = 0

        const val ANCHOR = "anchor"
        const val AGENCY = "agency"
    }

    @SerializedName("user_id")
    var userId = ""

    @SerializedName("bright_num")
    var brightNum: String? = null

    @SerializedName("show_uid")
    var showUid: String? = null

    var headimgurl = ""

    var nickname = ""

    @SerializedName("visitor_num")
    var visitorNum = "0"

    @SerializedName("follows_num")
    var followsNum = "0"

    @SerializedName("fans_num")
    var fansNum = "0"

    @SerializedName("vip_level")
    var level = "0"

    var coin = ""

    var tags: MutableList<TagContent>? = null

    var token = ""

    @SerializedName("agora_token")
    var agoraToken = ""

    @SerializedName("ext_settings")
    var settingInfo: Setting? = null

    var showCheckIn: Int = 0
    var sex: Int = 0 //性别1男，2女
    var birthday: String? = null
    var phone: String? = null
    var intr: String? = null
    var constellation: String? = null

    var country: String? = null

    //ryToken
    @SerializedName("ry_token")
    var ryToken: String? = null

    @SerializedName("country_name")
    var countryName: String? = null

    var aristocracy: Aristocracy? = null
    var id: String = ""
    var uid: String = ""

    /**
     * 好友申请
     */
    @SerializedName("friend_flag")
    var beFriendVerify: Int = 0;
    var utype: String = ""

    @get:Bindable
    var isSelected: Boolean = false
        set(value) {
            // The field is assigned before the notification, so bound views that read the property
            // get the new value.
            field = value
            // id of the bindable "selected" property
            notifyPropertyChanged(23)
        }

    /**
     * The check is true only when utype is exactly ANCHOR or AGENCY, so the empty default gives
     * false.
     */
    fun getShowSalary(): Boolean = (utype == ANCHOR || utype == AGENCY)

    override val avatarUri: Uri get() {
        // If parsing throws, the avatar falls back to Uri.EMPTY instead of propagating the
        // exception.
        return try {
            Uri.parse(headimgurl)
        } catch (e: Exception) {
            Uri.EMPTY
        }
    }

    override val name: String get() = nickname


    /**
     * Picks the first non-empty of id, uid and userId. For example, id "" with uid "42" gives
     * "42", and if all three are empty the result is "".
     */
    override val rongCloudId: String get() {
        return if (id.isNotEmpty()) {
            id
        } else if (uid.isNotEmpty()) {
            uid
        } else {
            userId
        }
    }
}
