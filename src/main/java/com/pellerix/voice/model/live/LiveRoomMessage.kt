/*
 * Builds and parses the JSON envelope for live room messages: an integer type code, a
 * MessageDetail under data, and an is_new flag. Both builders take the sender from
 * UserPreferences.getUser(), fill a MessageDetail, wrap it, and serialize it with a Gson that
 * reads and writes only @Expose fields. Fields marked serialize = false are therefore read from
 * incoming JSON but never sent. parseMessage runs the same Gson in reverse.
 */
package com.pellerix.voice.model.live

import app.emoji.AppLogger
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.emotion.Emotion
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveRoomMessage {
    companion object {
        private const val TAG = "LiveRoomMessage"
        const val NORMAL_MESSAGE = 100001
        const val BOARD_ENTER = 100002    // 观众进房
        const val MIC_CHANGE = 200001    // 麦位变化
        const val SEND_GIFT = 300001    // 赠送礼物
        const val SERVICE_PSM_MSG = 600002     // 服务器通知消息
        const val UNDEFINED = 9999999    //未定义

        const val SET_ADMIN = 400002    // 设置管理员
        const val CANCEL_ADMIN = 400003    // 取消管理员
        const val FORCE_OFFLINE = 400004    // 账号踢下线
        const val KICK_ROOM = 400005    // 踢出房间
        const val SEND_BIG_EMOTION = 600001

        const val BAN_ROOM = 500001    // 房间封禁
        const val EDIT_ROOM = 500002    // 房间信息变更
        const val EDIT_ANNOUNCE = 500003    // 修改公告
        const val MEMBER_JOIN_OR_LEAVE = 500004    // 房间列表中成员加入离开
        const val POPULAR_GAME = 500101    // 更新热门游戏


        /*
        * 自定义Emotion消息
        * */
        fun createEmotionMessage(emotion: Emotion): String {
            // Stays empty if serialization throws, so callers get an empty string instead of an
            // exception.
            var msg = ""
            val message = LiveRoomMessage().apply {
                this.type = SEND_BIG_EMOTION
                this.isNew = true
            }
            val msgDetail = MessageDetail()
            // With no logged-in user, each sender field falls back to an empty string.
            val currentUser = UserPreferences.getUser()
            msgDetail.user = MessageUser().apply {
                this.url = currentUser?.headimgurl ?: ""
                this.nickName = currentUser?.nickname ?: ""
                this.uid = currentUser?.uid ?: ""
            }
            // No text is set, so data.message goes out as an empty string; only id and extra
            // describe the emotion.
            msgDetail.bigEmotion = MessageEmotion().apply {
                this.id = emotion.id
                this.extra = emotion.extra
            }
            message.data = msgDetail

            try {
                msg = GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation().create()
                    .toJson(message)
            } catch (e: Exception) {
                AppLogger.logInfoTagged(TAG, "createEmotionMessage exception:${e.message}")
            }
            return msg
        }

        /**
         * Wraps text in a message of the given type; atName and atUid mark a mention and default
         * to empty. Example: createMessage("hi") yields type 100001, is_new true, and data holding
         * message, user and timestamp. msgType is dropped because it is receive-only, and the null
         * big_emotion is omitted.
         */
        fun createMessage(msg: String, atName: String = "", atUid: String = "", msgType: MessageType = MessageType.TEXT, type: Int = NORMAL_MESSAGE): String {
            var msgResult = ""
            val message = LiveRoomMessage().apply {
                this.type = type
                this.isNew = true
            }
            val msgDetail = MessageDetail()
            msgDetail.message = msg
            msgDetail.msgType = msgType

            val currentUser = UserPreferences.getUser()
            msgDetail.user = MessageUser().apply {
                this.url = currentUser?.headimgurl ?: ""
                this.nickName = currentUser?.nickname ?: ""
                this.uid = currentUser?.uid ?: ""
                this.atName = atName
                this.atUid = atUid
            }

            message.data = msgDetail

            try {
                msgResult = GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create()
                    .toJson(message)
            } catch (e: Exception) {
                AppLogger.logInfoTagged(TAG, "createMessage exception:${e.message}")
            }
            return msgResult
        }

        /**
         * Returns null when msg is malformed, and Gson also returns null for empty input. Any key
         * missing from the JSON keeps its constructor default.
         */
        fun parseMessage(msg: String): LiveRoomMessage? {
            return try {
                GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(msg, LiveRoomMessage::class.java)
            } catch (e: Exception) {
                AppLogger.logInfoTagged(TAG, "parseMessage exception:${e.message}")
                null
            }
        }
    }

    /**
     * Stays NORMAL_MESSAGE when parsed JSON has no type key.
     */
    @Expose
    var type: Int = NORMAL_MESSAGE

    @Expose
    var data: MessageDetail? = null

    // 自定义字段
    @Expose(serialize = false)
    private var isClientMsg = false

    /**
     * Both builders set this to true; a parsed message keeps false unless the JSON has is_new.
     */
    @Expose
    @SerializedName("is_new")
    var isNew: Boolean = false

    /**
     * Derived from type alone, not from the private field of the same name. For example, type
     * 600001 gives true and 600002 gives false.
     */
    fun isClientMsg(): Boolean {
        return type == NORMAL_MESSAGE || type == BOARD_ENTER || type == SEND_BIG_EMOTION
    }
}
