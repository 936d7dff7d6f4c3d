/*
 * Builds analytics events for user actions in one room: each report method creates an
 * AnalyticsEvent with a fixed name and string parameters. The reporter is itself a RoomObserver
 * tied to vmId. Many methods look up that room's LiveRoomViewModel2 in RoomObserverRegistry and
 * take tag_id or item_id from the numId in roomInfo. The activity field is filled only through
 * onActivityAttached, and room events are ignored.
 */
package com.pellerix.voice.event.gate

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import vector.design.ui.activity.SimpleActivityEx

class RoomStatsReporter(val vmId: String, val scope: CoroutineScope) : RoomObserver {

    /**
     * Reading this before onActivityAttached has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: SimpleActivityEx

    /**
     * Every parameter is nullable with a default, and only an explicit true counts, so a null
     * isAuto or isSuccess reports "0". Unlike the other methods, this one records nothing when the
     * view model or numId is missing.
     */
    fun reportPush(isAuto:Boolean ?=true,isSuccess:Boolean? = true,errCode: String? = "") {
        val vm = RoomObserverRegistry.findObserver<LiveRoomViewModel2>(vmId) ?: return
        val roomId = vm.roomInfo?.value?.numId ?: return
        AnalyticsEvent("btn_push").putParams(
            mapOf(
                "result" to if (isSuccess == true) "1" else "0",
                "type" to if (isAuto == true) "1" else "0",
                "item_id" to roomId,
                "error_code" to errCode
            )
        )
    }

    fun reportSendPic(path: String,result:String) {
        val vm = RoomObserverRegistry.findObserver<LiveRoomViewModel2>(vmId)
        // tag_id falls back to an empty string when the view model, roomInfo or numId is absent,
        // so the event is still built.
        AnalyticsEvent("btn_send_pic").putParams(
            mapOf(
                "tag_id" to (vm?.roomInfo?.value?.numId ?: ""),
                "result" to result,
                "result_path" to path
            )
        )
    }


    /**
     * type is passed through unchanged as is_set.
     */
    fun reportSetAdmin(id:String,type: String){
        val vm = RoomObserverRegistry.findObserver<LiveRoomViewModel2>(vmId)
        AnalyticsEvent("btn_set_admin").putParams(
            mapOf(
                "tag_id" to (vm?.roomInfo?.value?.numId ?: ""),
                "times" to "1",
                "touid" to id,
                "is_set" to type
            )
        )
    }

    /**
     * position is one-based: index 0 is reported as "1" and index 7 as "8"; the same mapping is
     * used for leave, lock and take.
     */
    fun reportUnlockMic(index:Int){
        val vm = RoomObserverRegistry.findObserver<LiveRoomViewModel2>(vmId)
        AnalyticsEvent("btn_unlock_mic").putParams(
            mapOf(
                "tag_id" to (vm?.roomInfo?.value?.numId ?: ""),
                "position" to (index + 1).toString()
            )
        )
    }

    /**
     * The room id comes from the caller, not from the registry.
     */
    fun reportSharkBite(roomId:String){
        AnalyticsEvent("btn_shark_bite").putParams(
            mapOf(
                "times" to "1",
                "tag_id" to roomId
            )
        )
    }

    fun reportMinicardAt(id:String){
        AnalyticsEvent("btn_minicard_at").putParams(
            mapOf(
                "times" to "1",
                "touid" to id
            )
        )
    }

    fun reportRoomPic(){
        val vm = RoomObserverRegistry.findObserver<LiveRoomViewModel2>(vmId)
        AnalyticsEvent("btn_room_pic").putParams(
            mapOf(
                "tag_id" to (vm?.roomInfo?.value?.numId ?: "")
            )
        )
    }

    fun reportMinicardAddFriend(id:String){
        AnalyticsEvent("btn_minicard_addfriend").putParams(
            mapOf(
                "times" to "1",
                "touid" to id
            )
        )
    }
    fun reportMinicardSendGift(id:String){
        AnalyticsEvent("btn_minicard_sendgift").putParams(
            mapOf(
                "times" to "1",
                "touid" to id
            )
        )
    }

    fun reportRoomSend(){
        AnalyticsEvent("btn_room_send").putParam("times", "1")
    }

    fun reportEnterRoomError(code:String,msg:String){
        AnalyticsEvent("enter_room_error").putParams(
            mapOf(
                "error_code" to code,
                "error_msg" to msg
            )
        )
    }

    /**
     * isSuccess is mapped to "1" or "0", while duration and db are passed through as given.
     */
    fun reportPageEnterRoom(roomId:String,pageFrom:String,duration:String,db:String,isSuccess:Boolean){
        AnalyticsEvent("page_enterroom").putParams(
            mapOf(
                "roomid" to roomId,
                "wait_time" to duration,
                "db" to db,
                "is_success" to if (isSuccess) "1" else "0",
                "page_from" to pageFrom
            )
        )
    }

    fun reportSetOutRoom(id:String){
        val vm = RoomObserverRegistry.findObserver<LiveRoomViewModel2>(vmId)
        AnalyticsEvent("btn_set_out_room").putParams(
            mapOf(
                "tag_id" to (vm?.roomInfo?.value?.numId ?: ""),
                "times" to "1",
                "touid" to id
            )
        )
    }

    fun reportLeaveMic(index:Int){
        val vm = RoomObserverRegistry.findObserver<LiveRoomViewModel2>(vmId)
        AnalyticsEvent("btn_leave_mic").putParams(
            mapOf(
                "times" to "1",
                "tag_id" to (vm?.roomInfo?.value?.numId ?: ""),
                "position" to (index + 1).toString()
            )
        )
    }

    fun reportLockMic(index:Int){
        val vm = RoomObserverRegistry.findObserver<LiveRoomViewModel2>(vmId)
        AnalyticsEvent("btn_lock_mic").putParams(
            mapOf(
                "tag_id" to (vm?.roomInfo?.value?.numId ?: ""),
                "position" to (index + 1).toString()
            )
        )
    }


    fun reportTakeMic(index:Int){
        val vm = RoomObserverRegistry.findObserver<LiveRoomViewModel2>(vmId)
        AnalyticsEvent("btn_take_mic").putParams(
            mapOf(
                "times" to "1",
                "tag_id" to (vm?.roomInfo?.value?.numId ?: ""),
                "position" to (index + 1).toString()
            )
        )
    }

    /**
     * These page events call send() directly and carry no parameters.
     */
    fun reportEmojiRoomPage(){
        AnalyticsEvent("page_emoji_room").send()
    }

    fun reportStickerRoomPage(){
        AnalyticsEvent("page_sticker_room").send()
    }

    /**
     * A type of 0 reports page_from "gift"; any other value, for example 1 or -1, reports
     * "minicard".
     */
    fun reportOpenGift(type: Int){
        AnalyticsEvent("btn_open_gift").putParams(
            mapOf(
                "times" to "1",
                "page_from" to if (type == 0) "gift" else "minicard"
            )
        )
    }

    fun reportRoomChat(){
        AnalyticsEvent("btn_room_chat").putParam("times", "1")
    }

    /**
     * state is "1" for success and "0" otherwise.
     */
    fun reportMusic(isSuccess:Boolean){
        AnalyticsEvent("btn_music").putParam("state", if (isSuccess) "1" else "0")
    }

    fun reportSetMicDown(id:String){
        val vm = RoomObserverRegistry.findObserver<LiveRoomViewModel2>(vmId)
        AnalyticsEvent("btn_set_mic_down").putParams(
            mapOf(
                "tag_id" to (vm?.roomInfo?.value?.numId ?: ""),
                "times" to "1",
                "touid" to id
            )
        )
    }

    /**
     * type goes straight into is_recharge without mapping.
     */
    fun reportNoMoney(type:String){
        AnalyticsEvent("page_nomoney").putParams(
            mapOf(
                "times" to "1",
                "is_recharge" to type
            )
        )
    }



    /**
     * Each call replaces the stored activity, so the last attached one wins.
     */
    override fun onActivityAttached(act: SimpleActivityEx) {
        activity = act
    }

    /**
     * Events dispatched to this observer are ignored, because the body is empty.
     */
    override fun onRoomEvent(eventId: Int, vararg extra: Any?) {

    }
}
