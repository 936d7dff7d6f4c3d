/*
 * Routes users into the live room screen: directly, after a password check for a locked room, or
 * by looking up which room another user is in. enterRoom and trackRoomVisit share one click
 * timestamp, so a call to either blocks both for 1500 ms. The user lookup and the password check
 * run as network requests bound to a lifecycle owner taken from the passed context, and each
 * successful path ends in openLiveRoom, which starts LiveRoomActivity with the room id, password
 * and source page as extras.
 */
package com.pellerix.voice.floatroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import com.pellerix.voice.design.ui.dialog.live.LiveRoomPwdDialog
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.NewLiveRoomApi
import com.pellerix.voice.net.api.UserApi
import app.analytics.AnalyticsManager
import eth.binder.onError
import eth.binder.withLifecycle
import flow.lifecycle.toBinder
import lib.pellerix.spans.withLoadingAndToastContext
import lib.pellerix.spans.withLoadingContext
import lib.pellerix.view.showObjectToastText
import vector.ext.getLifecycleOwner
import vector.util.getResString

object RoomJoiner {
    /**
     * Starts at 0, so the first call after process start always passes the throttle.
     */
    private var lastClickTime = 0L

    private fun sendRoomTrack(activity: Context, uid: String, trackType: String) {
        val lifecycleOwner = getLifecycleOwner(activity)
        ApiFactory.create(UserApi::class.java, true)
                .profileInfo(uid = uid, act = "room_track")
                .toBinder()
                .onSuccess {
                    // The room opens only when the profile carries a non-blank room id and track
                    // type and showRoomTrack equals 1; a null response or any other value shows
                    // the not-in-room toast.
                    val roomId = it?.settingInfo?.roomTrack?.roomId
                    val roomTrackType = it?.settingInfo?.roomTrack?.roomTrack
                    val showRoom = (it?.settingInfo?.roomTrack?.showRoomTrack) == 1
                    if (!roomId.isNullOrBlank() && !roomTrackType.isNullOrBlank() && showRoom) {
                        reportRoomTrack(trackType, uid, roomId, roomTrackType)
                        // Opened with an empty password and an empty source page.
                        openLiveRoom(activity, roomId, "", "")
                    } else {
                        this@RoomJoiner.showObjectToastText(getResString(R.string.live_room_user_not_in_room))
                    }
                }
                .withLifecycle(lifecycleOwner).withLoadingAndToastContext(activity)
    }

    private fun showPasswordDialog(
        activity: Context,
        lifecycleOwner: LifecycleOwner?,
        roomId: String,
        pageFrom: String?
    ) {
        val dialog = LiveRoomPwdDialog(activity, false)
        dialog.setDismissOnTouchOutside(true)
        // Each confirm sends the entered password with the "equal" operation; a failing request
        // shows the wrong-password hint and leaves the dialog open for another try, while success
        // opens the room with that password before dismissing.
        dialog.onClickConfirm = { pw ->
            ApiFactory.create(NewLiveRoomApi::class.java, true)
                    .roomPwdOperate("equal", roomId, pw).toBinder().onError {
                        dialog.wrongPwdVisibility.value = View.VISIBLE
                    }.onSuccess {
                        openLiveRoom(activity, roomId, pw, pageFrom)
                        dialog.dismiss()
                    }.withLifecycle(lifecycleOwner).withLoadingContext(activity)
        }
        dialog.show()
    }

    private fun reportRoomTrack(type: String, uid: String, roomId: String?, trackType: String?) {
        // Builds a room_track event whose touid is the looked-up user and whose item fields
        // describe that user's room.
        AnalyticsManager.createEvent("room_track").putParams(
            mapOf(
                "type" to type,
                "touid" to uid,
                "item_id" to roomId,
                "item_type" to trackType
            )
        )
    }

    fun openLiveRoom(
        activity: Context,
        roomId: String,
        pw: String = "",
        pageFrom: String? = ""
    ) {
        val intent = Intent(activity, LiveRoomActivity::class.java)
        intent.putExtra("roomId", roomId)
        intent.putExtra("roomPw", pw)
        intent.putExtra("pageFrom", pageFrom)
        // A non-Activity context, such as the application context, has no task to start into, so
        // Android requires FLAG_ACTIVITY_NEW_TASK.
        if (activity !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }

    fun trackRoomVisit(
        context: Context,
        uid: String,
        tag: String,
    ) {
        // 防止快速点击
        if (System.currentTimeMillis() - lastClickTime > 1500) {
            // Example: a tap at 10000 ms is accepted and stored; one at 11000 gives 1000 and is
            // dropped; one at 11600 gives 1600 and goes through.
            lastClickTime = System.currentTimeMillis()
            sendRoomTrack(context, uid, tag)
        }
    }

    fun enterRoom(context: Context, roomId: String, pageFrom: String? = "",isLock:Boolean?=false) {
        // 防止快速点击
        if (System.currentTimeMillis() - lastClickTime > 1500) {
            lastClickTime = System.currentTimeMillis()
            val lifecycleOwner = getLifecycleOwner(context)
            // A null isLock counts as unlocked. For a locked room, a roomId equal to
            // FloatRoomManager.getRoomNumId() skips the password dialog.
            if (isLock == true) {
                if(FloatRoomManager.getRoomNumId() == roomId){
                    openLiveRoom(context, roomId, "", pageFrom)
                }else{
                    showPasswordDialog(context, lifecycleOwner, roomId, pageFrom)
                }
            }else{
                openLiveRoom(context, roomId, "", pageFrom)
            }
        }
    }
}
