/*
 * Room member model that Gson fills and data binding observes. Most display fields are @Bindable
 * and notify their own binding id, while onMic and isLock call notifyChange to refresh every
 * binding. Setting popularValue also feeds popularValueStr, whose setter stores a short K/M/B form
 * built by scopeFormat. Gson writes fields directly, so parsed values reach bindings only after a
 * setter runs.
 */
package com.pellerix.voice.model.live

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.pellerix.voice.R
import com.pellerix.voice.model.Aristocracy
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import vector.ext.isNotNull
import vector.util.BitmapHelper2

class LiveRoomMember : BaseObservable() {
    @get:Bindable
    var uid = ""
    set(value) {
        field = value
        notifyPropertyChanged(28)
    }
    @get:Bindable
    var headimgurl = ""
    set(value) {
        field = value
        notifyPropertyChanged(7)
    }
    @get:Bindable
    var nickname = ""
    set(value) {
        field = value
        notifyPropertyChanged(13)
    }
    var sex = 0
    var position = 0//麦位
    @SerializedName("is_mic")
    var onMic = 0
    set(value) {
        field = value
        notifyChange()
    }
    @SerializedName("is_lock")
    var isLock = false
            set(value) {
                field = value
                notifyChange()
            }
    @SerializedName("xday")
    var activeState = ""//活跃状态
    @SerializedName("user_type")
    var userType = 5
    @get:Bindable
    var popularValue = ""
        set(value) {
            field = value
            notifyPropertyChanged(19)
            // Each call keeps the short form in step with the raw value, e.g. "1500" gives
            // popularValueStr "1.50K".
            popularValueStr = value
        }
    // stores the value shortened by scopeFormat
    @get:Bindable
    var popularValueStr = ""
        set(value) {
            // The field keeps the formatted text, not the input; non-numeric, non-blank text makes
            // scopeFormat throw NumberFormatException.
            field = scopeFormat(value)
            notifyPropertyChanged(20)
        }
    @get:Bindable
    var isPopularHigher = false
    set(value) {
        field = value
        notifyPropertyChanged(18)
    }
    @get:Bindable
    var isShowWave = false
    set(value) {
        field = value
        notifyPropertyChanged(25)
    }
    /**
     * Has no notification, so bindings do not react when it changes.
     */
    var isSelected = false
    @get:Bindable
    var aristocracy: Aristocracy? = null
    set(value) {
        field = value
        notifyPropertyChanged(2)
    }
    @get:Bindable
    var micAristocracyUrl = ""
    set(value) {
        field = value
        notifyPropertyChanged(12)
    }
    @get:Bindable
    var showMicAristocracy = false
    set(value) {
        field = value
        notifyPropertyChanged(24)
    }
    @get:Bindable
    var headwearPng = ""
    set(value) {
        field = value
        notifyPropertyChanged(8)
    }
    @get:Bindable
    var headwearSvga = ""
    set(value) {
        field = value
        notifyPropertyChanged(9)
    }
    /**
     * headwearPng and headwearSvga are separate bindable fields that nothing here copies from
     * this.
     */
    @SerializedName("headwear_info")
    var headwear: Headwear? = null

    /**
     * Only the listed fields count; two members that differ only in aristocracy, headwear or
     * isSelected compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveRoomMember)
            return false
        return userType == other.userType &&
                this.uid == other.uid &&
                this.headimgurl == other.headimgurl &&
                this.nickname == other.nickname &&
                this.position == other.position &&
                this.isLock == other.isLock &&
                this.popularValue == other.popularValue &&
                this.isPopularHigher == other.isPopularHigher &&
                this.isShowWave == other.isShowWave &&
                this.sex == other.sex &&
                this.onMic == other.onMic
    }

    /**
     * Unlike LiveRoomFollower, 3 maps to the member string, and any other value, including the
     * default 5, maps to the visitor string.
     */
    val userTypeStr: String
        get() = when (userType) {
            1 -> BitmapHelper2.getString(R.string.live_room_owner)
            2 -> BitmapHelper2.getString(R.string.live_room_admin)
            3 -> BitmapHelper2.getString(R.string.live_room_member)
            else -> BitmapHelper2.getString(R.string.live_room_visitor)
        }

    val aristocracyIcon: String
        get() = aristocracy?.icon ?: ""

    /**
     * The null check is needed because aristocracy?.level is null when aristocracy is missing, and
     * null != 0 is true.
     */
    val aristocracyVisible: Boolean
        get() = aristocracy.isNotNull() && aristocracy?.level != 0

    val uidStr: String
        get() = String.format(BitmapHelper2.getString(R.string.live_room_id), uid)

    /**
     * Truncates to two decimals with RoundingMode.DOWN, so 1.239 becomes "1.23". Building the
     * BigDecimal from num.toString() truncates the float's short decimal text rather than its
     * exact binary value, which can sit just below it.
     */
    private fun floatFormat(num: Float): String {
        val decimalFormat = DecimalFormat("#.00")
        decimalFormat.roundingMode = RoundingMode.DOWN
        return decimalFormat.format(BigDecimal(num.toString()))
    }

    /**
     * Blank gives "0"; otherwise the value is divided by 1e3, 1e6 or 1e9 by size and given K, M or
     * B, e.g. "1234567" becomes 1.234567 and then "1.23M".
     */
    private fun scopeFormat(scope: String): String {
        if (scope.isBlank())
            return "0"
        val scopeLong = scope.toLong()
        val string = when (scopeLong) {
            in 0..999 -> scopeLong.toString()
            in 1_000..999_999 -> "${floatFormat(scopeLong / 1_000f)}K"
            in 1_000_000..999_999_999 -> "${floatFormat(scopeLong / 1_000_000f)}M"
            else -> "${floatFormat(scopeLong / 1_000_000_000f)}B"
        }
        return string
    }
}
