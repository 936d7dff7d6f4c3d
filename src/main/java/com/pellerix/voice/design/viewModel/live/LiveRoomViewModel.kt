/*
 * Runs one live voice room. It creates six room handlers that share a random room key and the
 * viewModelScope, registers them with RoomObserverRegistry on construction, and unregisters them
 * in release. The other methods restore cached room state, run two CountDownTimers that post
 * ServiceBus events when they finish, upload an image before sending it through roomManager, track
 * network loss, and report stats on exit. Both timers live until they finish or are cancelled, so
 * release must run when the room is torn down.
 */
package com.pellerix.voice.design.viewModel.live

import android.content.Context
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.CountDownTimer
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.emoji.AppLogger
import com.pellerix.voice.R
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.live.adapter.MessageAdapter
import com.pellerix.voice.design.ui.frag.emotion.EmotionFrag
import com.pellerix.voice.viewmodel.BaseEditViewModel
import com.pellerix.voice.design.viewModel.emotion.StatusViewModel
import com.pellerix.voice.event.gate.AgoraPluginImpl
import com.pellerix.voice.event.gate.DefaultLoginChecker
import com.pellerix.voice.event.gate.DialogPluginImpl
import com.pellerix.voice.event.gate.LiveRoomViewModel2
import com.pellerix.voice.event.gate.LoginChecker
import com.pellerix.voice.event.gate.PsmPluginImpl
import com.pellerix.voice.event.gate.RoomObserverRegistry
import com.pellerix.voice.event.gate.RoomStatsReporter
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.floatroom.RoomMessageCache
import com.pellerix.voice.floatroom.WifiSignalUtil
import com.pellerix.voice.model.home.HomeRoomInfo
import com.lib.im.ImManager
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.launch
import lib.pellerix.view.showObjectToastRes
import app.ObservableBoolean
import vector.design.ui.activity.SimpleActivityEx
import vector.util.SystemBarSizes
import vector.ext.getViewModel

class LiveRoomViewModel : BaseEditViewModel(), LoginChecker by DefaultLoginChecker() {
    /**
     * Generated on first access, while the handler fields below are initialised, so all six
     * handlers and every RoomObserverRegistry call use the same key.
     */
    private val roomKey by lazy { Random.nextLong(Long.MAX_VALUE).toString() }

    /**
     * Passed to CountDownTimer as milliseconds, so 300000 is five minutes.
     */
    private val pushWindowSeconds = 300000L
    /**
     * Also milliseconds: a ten-second timer used once the five-minute window has already passed.
     */
    private val fallbackPushSeconds = 10000L

    val roomManager = AgoraPluginImpl(roomKey, viewModelScope)
    val roomRepository = LiveRoomViewModel2(roomKey, viewModelScope)
    val micListHandler = com.pellerix.voice.event.gate.LiveRoomViewModel(roomKey, viewModelScope)
    val statsReporter = RoomStatsReporter(roomKey, viewModelScope)
    val micStateHandler = PsmPluginImpl(roomKey, viewModelScope)
    val emotionHandler = DialogPluginImpl(roomKey, viewModelScope)

    /**
     * Set to true only from networkCallback.onLost.
     */
    val disconnectedLiveData = ObservableBoolean(false)
    var networkRequested = false
    var hasEntered = false
    val sessionId = SystemBarSizes.getStatusBarHeight()
    /**
     * exitRoom subtracts this from the current time to get the stay length in milliseconds.
     */
    var startTime = System.currentTimeMillis()
    private var popularTimer: CountDownTimer? = null
    private var pushTimer: CountDownTimer? = null
    var micPosition = -1
    var cachePath = ""
    /**
     * Acts as a latch: onLost posts its updates only while this is false and then sets it.
     * onAvailable clears it, so each loss after a recovery is reported once.
     */
    var connected = false
    val atMembers = ArrayList<String>()

    /**
     * Runs after the field initialisers above, so every handler passed here already exists.
     */
    init {
        RoomObserverRegistry.replaceObservers(
            roomKey,
            roomManager,
            roomRepository,
            micListHandler,
            statsReporter,
            micStateHandler,
            emotionHandler,
        )
    }

    /**
     * Rebuilds state from FloatRoomManager and RoomMessageCache instead of a fresh join. That is
     * why rtmJoined is set directly and the cached messages, mic items and user notice are
     * replayed.
     */
    fun loadRoom() {
        // 恢复房间信息
        roomRepository.roomInfo.value = FloatRoomManager.getRoomInfo()
        roomManager.rtmJoined = true
        val cache = RoomMessageCache
        micStateHandler.addMessages(cache.messages, true)
        cache.getMicItems()?.let { micListHandler.refreshMicData(System.currentTimeMillis(), it, true) }
        cache.getUsersUpdateNotice()?.let { roomRepository.onRoomUsersUpdate(System.currentTimeMillis(), it) }
        // 恢复 push 通知计时
        startPushCountdown(ImManager.isAnchor(), false)
    }

    /**
     * endTime is in seconds on the server clock. Example: endTime 1000 with an adjusted now of 940
     * gives 60, so the timer runs 60000 ms. A non-positive remainder returns early and leaves any
     * running timer untouched.
     */
    fun startPopularHighlightTimer(endTime: Long) {
        val currentTime = System.currentTimeMillis() / 1000 + AppPreferences.differenceFromServerTime
        val timeLeft = endTime - currentTime
        AppLogger.logVerboseTagged("LiveRoomViewModel", "start popular value highlight comment: $timeLeft")
        if (timeLeft <= 0) return
        popularTimer?.cancel()
        popularTimer = object : CountDownTimer(timeLeft * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                ServiceBus.post("room_close_popular_value_highlight", false)
            }
        }.apply { start() }
    }

    /**
     * Only reset == true stamps the timestamp. loadRoom passes false, so the earlier stamp is kept
     * and the countdown resumes with the time that is left. The stamp is written before the isMic
     * check, so non-mic callers still update it.
     */
    fun startPushCountdown(isMic: Boolean, reset: Boolean? = true) {
        if (reset == true) {
            (roomRepository.roomInfo.value as? HomeRoomInfo)?.upMicTimestamp = System.currentTimeMillis()
        }
        if (!isMic) return
        val hasPushNotification = (roomRepository.roomInfo.value as? HomeRoomInfo)?.isShowPushNotification ?: false
        // Returns without starting a timer when the room info does not enable push or the daily
        // push is already done.
        if (!hasPushNotification || RoomPreferences.isRoomPushNotificationDoneToday()) return
        // A zero timestamp, as left by stopPushCountdown, counts as now and gives the full 300000
        // ms window.
        val upMicTimestamp = (roomRepository.roomInfo.value as? HomeRoomInfo)?.upMicTimestamp?.takeIf { it != 0L } ?: System.currentTimeMillis()
        val timePassed = System.currentTimeMillis() - upMicTimestamp
        // A non-positive remainder is replaced by fallbackPushSeconds, so the timer always gets a
        // positive duration. For example, 100 s after going on mic the remainder is 300000 - 100000 =
        // 200000 ms.
        val remainingTime = (pushWindowSeconds - timePassed).let { if (it <= 0) fallbackPushSeconds else it }
        AppLogger.logVerboseTagged("LiveRoomViewModel", "start room push count down: $remainingTime")
        pushTimer?.cancel()
        pushTimer = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                ServiceBus.post("room_show_notification_push", true)
            }
        }.apply { start() }
    }

    /**
     * Zeroing the timestamp makes the next start count the whole window again.
     */
    fun stopPushCountdown() {
        (roomRepository.roomInfo.value as? HomeRoomInfo)?.upMicTimestamp = 0L
        pushTimer?.cancel()
    }

    fun updateEmotionState(fm: FragmentManager) {
        // 1. 获取 EmotionFrag
        val frag = fm.fragments.filterIsInstance<EmotionFrag>().getOrNull(0)
        // 2. 读取表情面板的当前状态值
        val currentState = frag?.getViewModel<StatusViewModel>()?.count?.intValue()
        // 3. 根据状态进行上报
        if (currentState == 0) {
            // Runs only when the panel count is 0. Any other value, and a null from a missing
            // EmotionFrag or view model, falls to the sticker report.
            statsReporter.reportEmojiRoomPage()
        } else {
            statsReporter.reportStickerRoomPage()
        }
    }

    fun attachActivity(act: SimpleActivityEx) {
        RoomObserverRegistry.bindActivity(roomKey, act)
    }

    /**
     * Joins the RTC channel before binding the info to the repository, then shows the admin layout
     * only when info.isAdmin is true.
     */
    fun applyRoomInfo(roomId: String, info: HomeRoomInfo, adapter: MessageAdapter) {
        roomManager.joinRtcChannel(roomId, info)
        roomRepository.bindRoomInfo(info)
        adapter.layoutState.value = info.isAdmin
    }

    fun uploadImg(roomId: String) {
        // Set synchronously on the caller's thread. Every path out of the coroutine below posts
        // false again.
        roomRepository.uploadState.value = true
        viewModelScope.launch {
            val tokenPic = roomRepository.loadUploadPic()
            if (tokenPic == null) {
                roomRepository.uploadState.postValue(false)
                return@launch
            }
            val uploadSuccess = uploadFile(tokenPic.url, File(cachePath), true)
            if (uploadSuccess) {
                // decodeFile fills outHeight and outWidth in these options. They are then passed
                // to sendImg as height and then width.
                val options = BitmapFactory.Options().apply { BitmapFactory.decodeFile(cachePath, this) }
                roomManager.sendImg(roomId, tokenPic.showUrl, options.outHeight, options.outWidth, cachePath)
            } else {
                showObjectToastRes(R.string.send_fail)
                // Reports the failed send with "0" after showing the failure toast.
                statsReporter.reportSendPic(tokenPic.showUrl, "0")
            }
            roomRepository.uploadState.postValue(false)
        }
    }

    /**
     * Cancels both timers and drops this key's handlers from RoomObserverRegistry.
     */
    override fun release() {
        popularTimer?.cancel() // 确保房间解绑时清理倒计时
        pushTimer?.cancel()
        RoomObserverRegistry.unregister(roomKey)
    }

    /**
     * Registering asks for an internet-capable Wi-Fi or cellular network. Any exception, such as
     * unregistering a callback that was never registered, is only logged.
     */
    fun setNetworkListening(context: Context, register: Boolean) {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (register) {
                val request =
                    NetworkRequest
                        .Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build()
                connectivityManager.requestNetwork(request, networkCallback)
            } else {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        } catch (e: Exception) {
            AppLogger.logInfoTagged("LiveRoomActivity", "requestNetwork error: ${e.message}")
        }
    }

    /**
     * A single instance, so the same object is passed to requestNetwork and
     * unregisterNetworkCallback.
     */
    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected = false
            }

            override fun onLost(network: Network) {
                if (!connected) {
                    connected = true
                    disconnectedLiveData.postValue(true)
                    roomRepository.expandState.postValue(false)
                    roomManager.messageState.postValue(false)
                }
            }
        }

    fun cancelPopularHighlight() {
        popularTimer?.cancel()
    }

    fun exitRoom(roomId: String, pageFrom: String, report: Boolean) {
        if (report) {
            // Milliseconds since startTime, sent as a string together with the current Wi-Fi RSSI.
            val duration = (System.currentTimeMillis() - startTime).toString()
            statsReporter.reportPageEnterRoom(roomId, pageFrom, duration, WifiSignalUtil.wifiRssi.toString(), false)
        }
        // Called whether or not a report was sent.
        FloatRoomManager.toggleFloat(false, true)
    }
}
