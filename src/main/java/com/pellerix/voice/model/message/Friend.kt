package com.pellerix.voice.model.message

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * uid is unique, so each friend has one row; inserting a second row with the same uid conflicts.
 */
@Entity(tableName = "table_friends", indices = [Index(value = ["uid"], unique = true)])
class Friend : BaseObservable() {

    companion object {
        const val FRIEND_NO_PASS = 0
        const val FRIEND_PASS = 1
        const val FRIEND_REJECT = 2
    }

    /**
     * Local key only; Room assigns it on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0

    @SerializedName("deny_num")
    var denyNum: Int = 0

    var uid: String = ""

    var sex: Int = 0

    @get:Bindable
    var headimgurl: String = ""
        set(value) {
            field = value
            // generated binding id of "headimgurl"
            notifyPropertyChanged(7)
        }

    @get:Bindable
    var nickname: String = ""
        set(value) {
            field = value
            // generated binding id of "nickname"
            notifyPropertyChanged(13)
        }

    var city = ""

    @SerializedName("ry_uid")
    var ryUid: String = ""

    @SerializedName("f_utime")
    var time: String = ""

    @SerializedName("f_status")
    var status: Int = -1
        set(value) {
            field = value
            // status has no binding id, so every bound property of this object is refreshed.
            notifyChange()
        }

    @SerializedName("f_sayhi")
    var requestContent: String = ""
}
