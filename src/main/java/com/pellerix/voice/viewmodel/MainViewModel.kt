/*
 * Backs the main screen: the tab titles, the push-prompt flags, the anchor-online notification and
 * two server loads. preloadLiveData and rongCloudTokenLiveData bind ProfileRepository flows into
 * the preloadInfo and rongCloudToken holders inside viewModelScope. onAnchorOnline turns an IM
 * message into a RoomPushNotification, and each show*Prompt method sets all three prompt flags
 * together. The title fields stay null until initTabTitles runs.
 */
package com.pellerix.voice.viewmodel

import app.analytics.AnalyticsManager.createEvent
import androidx.lifecycle.viewModelScope
import app.IntSelector
import app.ListState
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.debug.DebugRepo
import com.pellerix.voice.model.PreloadInfo
import com.pellerix.voice.model.live.RoomPushNotification
import com.pellerix.voice.model.me.RefreshRongClouldToken
import com.pellerix.voice.profile.ProfileRepository
import com.lib.im.model.SystemCustomAnchorOnlineMessageContent
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.viewmodel.BaseViewModel
import vector.util.BitmapHelper2

class MainViewModel : BaseViewModel() {

    /**
     * A plain var, not observable, so views are not notified when it changes.
     */
    var currentTab = 0

    private val preloadRepository = ProfileRepository()

    val homeTitle = NullableString()
    val messageTitle = NullableString()
    val meTitle = NullableString()

    /**
     * Only one of the three push prompts is shown at a time, see the show*Prompt functions.
     */
    val openPushState = ObservableBoolean()
    val systemPushState = ObservableBoolean()
    val anchorPushState = ObservableBoolean()

    val preloadInfo = Live<List<PreloadInfo>>()
    /**
     * Set by onAnchorOnline for each incoming anchor-online message.
     */
    val pushNotification = ListState<RoomPushNotification>()
    val notificationIcon = IntSelector()

    val pushPrompt = ObservableBoolean()

    val rongCloudToken = Live<RefreshRongClouldToken>()

    /**
     * A getter, so each read starts a new collection in viewModelScope, and reading it twice loads
     * twice.
     */
    val preloadLiveData: Binder2<List<PreloadInfo>>
        get() = bindFlow(preloadRepository.getPreloadInfoList(), preloadInfo).launchIn(viewModelScope)

    val rongCloudTokenLiveData: Binder2<RefreshRongClouldToken>
        get() = bindFlow(preloadRepository.getRefreshRongCloudToken(), rongCloudToken).launchIn(viewModelScope)

    fun onAnchorOnline(it: SystemCustomAnchorOnlineMessageContent) {
        // Copies the head image, nickname, room and anchor uid from the message. The other
        // notification fields keep their defaults.
        val notification = RoomPushNotification()
        notification.url = it.headImgUrl
        notification.title = it.nickname
        notification.roomId = it.roomId
        notification.fromUid = it.anchorUid
        pushNotification.value = notification

    }

    fun trackOpenPush(
        roomId: String,
        uid: String,
        isSystem: Boolean,
    ) {
        // When isSystem is true, item_type is "system"; otherwise it is "app".
        val type = if (isSystem) {
            "system"
        } else {
            "app"
        }
        val params = mapOf(
            "item_id" to roomId,
            "touid" to uid,
            "item_type" to type,
        )
        createEvent("btn_open_push")
            .putParams(params)
    }

    fun showOpenPushPrompt() {
        openPushState.value = true
        systemPushState.value = false
        anchorPushState.value = false
    }

    fun showAnchorPrompt() {
        openPushState.value = false
        systemPushState.value = false
        anchorPushState.value = true

    }

    fun showSystemPrompt() {
        openPushState.value = false
        systemPushState.value = true
        anchorPushState.value = false
    }

    fun initTabTitles() {
        homeTitle.value = BitmapHelper2.getString(R.string.main_tab_home)
        messageTitle.value = BitmapHelper2.getString(R.string.main_tab_message)
        meTitle.value = BitmapHelper2.getString(R.string.main_tab_me)
    }

    fun logRongCloudId() {
        // Does nothing when no user is stored or the user has no rongCloudId.
        UserPreferences.user?.let { it.rongCloudId?.let { id -> DebugRepo().triggerUploadLogFiles(id) } }
    }
}
