/*
 * Holds room-screen state: the selected gift, headwear and bag tab ids, the playing music id and
 * volume, red-dot and dialog flags, a free-gift timestamp, per-function flags and the day of the
 * last room push notification. Storage is split: the tab ids and the push day use this object's
 * own put and get, while every other key goes through AppPreferences. A key must therefore be read
 * through the same object that wrote it. The read defaults set first-run behaviour: red dots and
 * the cappuccino dialog show until hidden, volume starts at 30 and the music id at -1.
 */
package com.pellerix.voice.account

import app.emoji.BaseSp
import java.util.Calendar

object RoomPreferences:BaseSp() {
    /**
     * 房间推送通知
     */
    private val ROOM_PUSH_NOTIFICATION = "room_push_notification"
    /**
     * 礼物tab 选中的 id
     */
    private val GIFT_TAB_SELECTED_ID = "gift_tab_selected_id"
    /**
     * 头饰tab 选中的 id
     */
    private val HEADWEAR_TAB_SELECTED_ID = "headwear_tab_selected_id"
    /**
     * 礼包tab 选中的 id
     */
    private val BAG_TAB_SELECTED_ID = "bag_tab_selected_id"
    /**
     * 当前播放的音乐ID
     */
    private val PLAYING_MUSIC_ID = "playing_music_id"
    /**
     * 房间音乐 音量
     */
    private val ROOM_MUSIC_VOLUME = "room_music_volume"

    /**
     * 免费礼物 时间戳
     */
    private val FREE_GIFT_TIMESTAMP = "free_gift_timestamp"

    /**
     * 是否显示背包礼物的 红点 默认显示
     */
    private val SHOW_BAG_RED = "show_bag_red"

    /**
     * 是否已领取礼包
     */
    private const val RECEIVE_BAG_GIFT_SUCCESS = "receive_bag_gift_success"

    /**
     * 显示已收获咖啡弹出框
     */
    private const val SHOW_RECEIVED_CAPPUCCINO_DIALOG = "show_received_cappuccino_dialog"

    /**
     * 功能菜单是否需要显示红点 默认显示
     */
    private const val FUNCTION_RED_POINT_VISIBLE = "function_red_point_visible_2"


    fun  isReceiveBagGiftSuccess()= AppPreferences.getBoolean(RECEIVE_BAG_GIFT_SUCCESS, false)!!


    fun isShowReceivedCappuccinoDialog()= AppPreferences.getBoolean(SHOW_RECEIVED_CAPPUCCINO_DIALOG, true)!!

    fun getRoomMusicVolume() = AppPreferences.getInt(ROOM_MUSIC_VOLUME, 30)!!


    /**
     * The caller's string is used directly as the key in AppPreferences, so it shares that store's
     * key space; an unset function reads as false.
     */
    fun isFunctionEnabled(function: String)= AppPreferences.getBoolean(function, false)!!

    /**
     * Compares only the day of the month with the value written by saveRoomPushNotificationDay;
     * the -1 default never matches, so this is false until that save runs.
     */
    fun isRoomPushNotificationDoneToday() = Calendar.getInstance().get(Calendar.DATE)== getInt(ROOM_PUSH_NOTIFICATION, -1)

    /**
     * Can only set a function's flag to true.
     */
    fun setFunctionEnabled(function: String): Boolean = AppPreferences.put(function, true)

    fun hideBagRed() {
        AppPreferences.put(SHOW_BAG_RED, false)
    }


    fun setBagTabSelectedId(id: String): Boolean = put(BAG_TAB_SELECTED_ID, id)

    fun setFreeGiftTimestamp(time: Long) = AppPreferences.put(FREE_GIFT_TIMESTAMP, time)

    fun setGiftTabSelectedId(id: String): Boolean = put(GIFT_TAB_SELECTED_ID, id)


    fun setHeadwearTabSelectedId(id: String): Boolean = put(HEADWEAR_TAB_SELECTED_ID, id)

    fun setPlayingMusicId(id: Int) =  AppPreferences.put(PLAYING_MUSIC_ID, id)

    /* 设置 已领取 */
    fun setReceiveBagGiftSuccess() {
        AppPreferences.put(RECEIVE_BAG_GIFT_SUCCESS, true)
    }

    fun hideReceivedCappuccinoDialog() {
        AppPreferences.put(SHOW_RECEIVED_CAPPUCCINO_DIALOG, false)
    }

    fun setRoomMusicVolume(volume: Int) =  AppPreferences.put(ROOM_MUSIC_VOLUME, volume)
    fun hideFunctionRedPoint() = AppPreferences.put(FUNCTION_RED_POINT_VISIBLE, false)


    fun saveRoomPushNotificationDay() {
        // Written with this object's own put, matching the getInt in
        // isRoomPushNotificationDoneToday.
        put(ROOM_PUSH_NOTIFICATION, Calendar.getInstance().get(Calendar.DATE))
    }

    /**
     *  礼包 是否显示红点
     */
    fun isShowBagRed()=AppPreferences.getBoolean(SHOW_BAG_RED, true)!!


    fun getBagTabSelectedId() = getString(BAG_TAB_SELECTED_ID, "")

    fun getFreeGiftTimestamp() = AppPreferences.getLong(FREE_GIFT_TIMESTAMP, 0)!!


    /**
     * 功能菜单是否需要显示红点 默认显示
     */
    fun  isFunctionRedPointVisible() = AppPreferences.getBoolean(FUNCTION_RED_POINT_VISIBLE,true)!!


    fun getGiftTabSelectedId() = getString(GIFT_TAB_SELECTED_ID, "")

    fun getHeadwearTabSelectedId() = getString(HEADWEAR_TAB_SELECTED_ID, "")

    /**
     * -1 means no music id has been recorded.
     */
    fun getPlayingMusicId() = AppPreferences.getInt(PLAYING_MUSIC_ID, -1)!!

    override fun getSpName(): String ="sp_room"
    override fun isMultiProcess(): Boolean =false

}
