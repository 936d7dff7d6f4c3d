/*
 * Runs a live voice room screen: it reads the room id, password and origin from the launching
 * intent, then either reuses the room already held by FloatRoomManager or enters the room through
 * the view model's roomRepository. recycle fixes the startup order, so initData sets roomId before
 * views, bus observers and repository observers use it. Events from RoomEventBus, the shared
 * EventBus, ImEventBus and ImStatusBus, plus the repository's live data, are routed to small
 * observer and handler objects bound to this activity's lifecycle. User actions such as text,
 * mentions, emotions and images go to the view model with the current roomId. Password dialog
 * operations are delegated to a PwdDialogController instance.
 */
package com.pellerix.voice.design.ui.activity.live

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.ActivityLiveRoomBinding
import com.pellerix.voice.design.ui.activity.PreviewPhotosActivityCreator
import com.pellerix.voice.design.ui.dialog.live.pwd.PwdDialogController
import com.pellerix.voice.design.ui.dialog.live.pwd.PwdDialogOps
import com.pellerix.voice.event.RoomEventBus
import lib.basic.bus.EventBus
import com.pellerix.voice.ext.checkPermissions
import com.pellerix.voice.ext.keepScreenOn
import com.pellerix.voice.ext.parsePath
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.floatroom.LiveRoomInfo
import com.pellerix.voice.floatroom.RoomMessageCache
import com.pellerix.voice.model.emotion.Emotion
import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.model.live.MessageType
import com.pellerix.voice.model.live.MiniInfo
import com.pellerix.voice.live.adapter.LiveNumbersAdapter
import com.pellerix.voice.live.adapter.MessageAdapter
import com.pellerix.voice.live.adapter.MikeMemberAdapter
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.view.AtEditText
import com.pellerix.voice.view.inputpanel.MicPanel
import com.lib.im.event.ImEventBus
import com.lib.im.event.ImStatusBus
import app.emoji.StoragePaths
import app.emoji.EmojiText
import lib.pellerix.spans.applyColorBlock
import eth.binder.withLifecycle
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.applyBackground
import lib.ahleen.ui.activity.BaseActivity
import lib.ahleen.ui.dialog.LoadingDialog
import lib.basic.download.DownloadQueue
import vector.TextSuffix
import vector.ext.view.bindView
import vector.ext.view.showKeyboard
import vector.util.StatusBarUtil
import vector.util.PhotoPicker
import vector.util.color
import vector.util.string
import vector.refresh.AnimationStyle
import java.util.ArrayList

/**
 * Live room screen: message list, input panel and room event handling.
 */
class LiveRoomActivity : BaseActivity<LiveRoomViewModel>(), PwdDialogOps by PwdDialogController() {

    /**
     * Filled from the "roomId" intent extra in initData, or left empty when the extra is missing.
     * Every send, load and exit call passes it.
     */
    var roomId = ""
    var roomPassword = ""
    var pageFrom = ""
    /**
     * Set by showAtMember after its delay. sendText reads it only while inputEt reports an @
     * member, and never clears it.
     */
    private var mentionedInfo: MiniInfo? = null
    val inputEt by bindView<AtEditText>(R.id.input_et)

    /**
     * Link clicks open announcement editing with the current room intro. User clicks load that
     * user's mini info. Message clicks open a photo preview.
     */
    val inputHelper: MessageAdapter by lazy {
        MessageAdapter(this).apply {
            setLinkClickListener { viewModel.emotionHandler.showEditAnnouncement(roomId, (viewModel.roomRepository.roomInfo.value as HomeRoomInfo).roomIntro) }
            setUserClickListener { joinUser(it) }
            // The preview takes a list, so the single clicked item is wrapped in a new list.
            // Inside run, this is the list, which is why start needs this@LiveRoomActivity.
            setMessageClickListener { ArrayList<String>().run {
                add(it)
                PreviewPhotosActivityCreator.create().photos(this).start(this@LiveRoomActivity)
            }}
        }
    }
    /**
     * Stays null until initView builds it, so onBackPressed and onPause reach it through safe
     * calls.
     */
    var micPanel: MicPanel? = null

    val micAdapter: LiveNumbersAdapter by lazy {
        LiveNumbersAdapter(this)
    }

    val mikeAdapter: MikeMemberAdapter by lazy {
        MikeMemberAdapter(this)
    }

    /**
     * Touching outside cannot dismiss it, so it stays until uploadState turns false.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this).apply {
            setDismissOnTouchOutside(false)
        }
    }

    override fun createBinding(): ViewDataBinding {
        val binding = ActivityLiveRoomBinding.inflate(layoutInflater)
        binding.setActivity(this)
        binding.setPresenter(viewModel)
        return binding
    }


    /**
     * initData must run first because it sets roomId, roomPassword and pageFrom, which the later
     * steps and their callbacks read.
     */
    override fun recycle() {
        initData()
        initView()
        registerBusObservers()
        bindObservers()
    }


    private fun joinUser(uid: String) {
        viewModel.roomRepository.loadMiniInfo(uid)
    }

    /**
     * Both helpers return repository calls tied to this activity: backgrounds bound to the
     * lifecycle, and room entry wrapped with a loading activity.
     */
    fun observeBinderBgs() = viewModel.roomRepository.loadRoomBgs(roomId).withLifecycle(this)

    fun observeRoomInfo() = viewModel.roomRepository.enterRoom(roomId, roomPassword).withLoadingActivity(this)

    /**
     * Calls banRoom with the current roomId. Its outcome comes back through banResult, which
     * bindObservers hands to AttentionHandler.
     */
    fun followRoom() = viewModel.roomRepository.banRoom(roomId).withLifecycle(this)


    private fun registerBusObservers() {
        // The close_other_room post is sent before this activity binds its own RoomEventBus
        // observers.
        RoomEventBus.post("close_other_room", true)
        RoomEventBus.bind(this).run {
            // A theme click reloads the room backgrounds, and a send click sends whatever is in
            // the input field.
            observe<Any>("room_click_theme") { observeBinderBgs() }
            observe<Any>("room_send_msg") { sendText() }
        }

        // Each observer receives the event holder, the single key it reacts to and this activity.
        // All of them observe the same liveData, with this activity as lifecycle owner.
        EventBus.shared.subscribe(this).also { events ->
            events.liveData.observe(this, RoomNameObserver<Any>(events, "refresh_room_name", this))
            events.liveData.observe(this, RoomBgObserver<Any>(events, "refresh_room_bg", this))
            events.liveData.observe(this, RoomCoverObserver<Any>(events, "refresh_room_cover", this))
            events.liveData.observe(this, RoomIntroObserver<Any>(events, "refresh_room_announcement", this))
            events.liveData.observe(this, CollectStateObserver<Any>(events, "refresh_room_attention", this))
            events.liveData.observe(this, FinishObserver<Any>(events, "close_other_room", this))
            events.liveData.observe(this, ExitObserver<Any>(events, "room_click_exit", this))
            events.liveData.observe(this, SeatCountObserver<Any>(events, "room_click_attention", this))
            events.liveData.observe(this, MicReportObserver<Any>(events, "room_rtm_join_success", this))
            events.liveData.observe(this, MicStateObserver<Any>(events, "send_gift_event", this))
            events.liveData.observe(this, UserListObserver<Any>(events, "SEND_GIFT_UPGRADE", this))
            events.liveData.observe(this, PlayerStateObserver<Any>(events, "room_hide_keyboard", this))
            events.liveData.observe(this, MiniInfoObserver<Any>(events, "room_click_at", this))
            events.liveData.observe(this, ResetStatusObserver<Any>(events, "room_be_kicked", this))
            events.liveData.observe(this, RoomTitleObserver<Any>(events, "select_emoji", this))
            events.liveData.observe(this, EmotionObserver<Any>(events, "send_big_emotion", this))
            events.liveData.observe(this, BackspaceKeyObserver<Any>(events, "delete_emoji", this))
            events.liveData.observe(this, ReloadObserver<Any>(events, "room_set_admin", this))
            events.liveData.observe(this, CharmNoticeObserver<Any>(events, "room_set_charm_game_info", this))
            events.liveData.observe(this, ResetPanelObserver<Any>(events, "room_close_popular_value_highlight", this))
            events.liveData.observe(this, GameStartObserver<Any>(events, "room_show_notification_push", this))
            events.liveData.observe(this, SoundToggleObserver<Any>(events, "music_is_playing", this))
            events.liveData.observe(this, SharkBiteObserver<Any>(events, "shark_bite_info_update", this))  //\u9ca8\u9c7c\u54ac\u6e38\u620f\u66f4\u65b0
        }

        ImEventBus.subscribe(this).also { events ->
            events.liveData.observe(this) {
                // When the RTC network reports connected, the room is entered again with the same
                // id and password. The result reaches the roomInfo observers registered in
                // bindObservers.
                if (it.key == "rtc_net_connected") viewModel.roomRepository.enterRoom(roomId, roomPassword)
            }
            events.liveData.observe(this, MessageObserver<Any>(events, "receive_json_rtm_msg", this))
            events.liveData.observe(this, BizPushObserver<Any>(events, "receive_pb_rtm_msg", this))
            events.liveData.observe(this, WaveStateObserver<Any>(events, "rtc_audio_indication", this))
            events.liveData.observe(this, MicToggleObserver<Any>(events, "rtc_role_change", this))
        }

        // A change of online_type hides the floating room and closes this screen.
        ImStatusBus.getDefault().attach(this).onChange("online_type") {
            FloatRoomManager.toggleFloat(false, true)
            finish()
        }
    }

    override fun initData() {
        DownloadQueue.stop()
        // Missing extras become empty strings rather than null.
        roomId = intent.getStringExtra("roomId") ?: ""
        roomPassword = intent.getStringExtra("roomPw") ?: ""
        pageFrom = intent.getStringExtra("pageFrom") ?: ""
        viewModel.attachActivity(this)
        // The last two flags are true only when the floating room id differs from this roomId. For
        // example, if the float holds "88", opening "88" passes false, false, while opening "90"
        // passes true, true.
        FloatRoomManager.toggleFloat(false, FloatRoomManager.getRoomNumId() != roomId, FloatRoomManager.getRoomNumId() != roomId)
        // If the same room is reopened and FloatRoomManager still has its info, loadRoom reuses
        // it. Otherwise the message cache is cleared before entering, so messages from another
        // room do not carry over.
        if (FloatRoomManager.getRoomNumId() == roomId && FloatRoomManager.getRoomInfo() != null) viewModel.loadRoom()
        else {
            RoomMessageCache.clear()
            observeRoomInfo()
        }

        // True only when reopening the room FloatRoomManager holds. Network listening is switched
        // off again in onDestroy.
        viewModel.networkRequested = FloatRoomManager.getRoomNumId() == roomId
        viewModel.setNetworkListening(this, true)
        // a finished shark bite game is dropped
        if (FloatRoomManager.getSharkBite()?.act == "stop") FloatRoomManager.setSharkBite(null)
    }

    /**
     * Inside viewModel.run, this is the view model, so every handler gets it. The ones that also
     * need the activity get this@LiveRoomActivity. roomInfo has two observers: values go to
     * RoomInfoConsumer and errors to ActionResultHandler.
     */
    private fun bindObservers() {
        viewModel.run {
            roomRepository.roomInfo.observeValue(this@LiveRoomActivity, RoomInfoConsumer(this, this@LiveRoomActivity))
            roomRepository.allUsers.observeValue(this@LiveRoomActivity, UserListConsumer(this))
            roomRepository.roomInfo.observeError(this@LiveRoomActivity, ActionResultHandler(this, this@LiveRoomActivity)::handleResult)
            roomRepository.banResult.observeValue(this@LiveRoomActivity, AttentionHandler(this))
            roomRepository.pwdResult.observeValue(this@LiveRoomActivity, RoomLockHandler(this))
            roomRepository.friendOperate.observeValue(this@LiveRoomActivity, FriendOperateHandler(this))
            roomRepository.freeGiftInfo.observeValue(this@LiveRoomActivity, FreeGiftHandler(this))
            roomRepository.gameInfo.observeValue(this@LiveRoomActivity, GameInfoHandler(this, this@LiveRoomActivity)::handleGameInfo)
            roomRepository.sharkBite.observeValue(this@LiveRoomActivity, SharkBiteHandler(this))
            roomRepository.miniInfo.observeValue(this@LiveRoomActivity, MiniInfoHandler(this)::handleMiniInfo)
            roomRepository.roomBgs.observeValue(this@LiveRoomActivity, BackgroundListHandler(this, this@LiveRoomActivity)::handleBackgrounds)
            roomRepository.micEnabled.observeValue(this@LiveRoomActivity, MuteConsumer(this))
            roomRepository.speakerEnabled.observeValue(this@LiveRoomActivity, SpeakerConsumer(this))
            micListHandler.inviteModel.observeValue(this@LiveRoomActivity, EnterRoomHandler(this, this@LiveRoomActivity)::handleEnter)
            micListHandler.kickModel.observeValue(this@LiveRoomActivity, LeaveRoomHandler(this, this@LiveRoomActivity)::handleLeave)
            micStateHandler.keyboardOpen.observeValue(this@LiveRoomActivity, ButtonStateHandler(this))
            roomManager.joinResult.observeValue(this@LiveRoomActivity, ConnectStateHandler(this, this@LiveRoomActivity)::handleState)
            roomManager.messageState.observeValue(this@LiveRoomActivity, StopPlaybackHandler(this)::handleStop)
            disconnectedLiveData.observeValue(this@LiveRoomActivity, JoinRoomHandler(this, this@LiveRoomActivity)::handleJoin)

            // The same uploadState also blocks message-list scrolling in initView's scroll checker
            // while an upload runs.
            viewModel.roomRepository.uploadState.observeValue(this@LiveRoomActivity) {
                if (it) loadingDialog.showDialog() else loadingDialog.dismissDialog()
            }
        }
    }

    fun sendEmotion(emotion: Emotion) {
        viewModel.roomManager.sendEmotion(roomId, emotion)
        viewModel.micStateHandler.refreshGifts()
    }

    /**
     * Blank text is sent only when a mention is present. For example, "  " with no @ member
     * returns early, while "  " with one sends the mention's nickname and uid. If mentionedInfo is
     * null, both are sent as empty strings.
     */
    private fun sendText() {
        val content = inputEt.content
        val atState = inputEt.hasAtMember()
        if (content.isBlank()) {
            if (!atState) return
        }
        viewModel.roomManager.sendMessage(
            roomId,
            content,
            MessageType.TEXT,
            if (atState) mentionedInfo?.nickName ?: "" else "",
            if (atState) mentionedInfo?.uid ?: "" else "")
        // After sending, the input is emptied, gifts are refreshed and the mentioned-uid list is
        // cleared, so the next message starts without mentions.
        inputEt.setText("")
        viewModel.micStateHandler.refreshGifts()
        viewModel.atMembers.clear()
    }

    private fun initView() {
        // Keyboard and emoji-panel states both mark the keyboard open and collapse expandState.
        // They differ in the emoji button icon, and only the panel state updates the emotion
        // fragment. The none state reverses the flags.
        micPanel = MicPanel.Builder(this)
                .addKeyboardListener { }
                .addPanelListener {
                    onKeyboard {
                        viewModel.micStateHandler.keyboardOpen.value = true
                        viewModel.roomRepository.expandState.value = false
                        viewModel.roomRepository.emojiIcon.setValue(R.drawable.emotion_ic_emoji_gray)
                        viewModel.micStateHandler.refreshGifts()
                    }
                    onNone {
                        viewModel.micStateHandler.keyboardOpen.value = false
                        viewModel.roomRepository.expandState.value = true
                        viewModel.roomRepository.emojiIcon.setValue(R.drawable.live_room_ic_emoji)
                    }
                    onPanel {
                        viewModel.micStateHandler.keyboardOpen.value = true
                        viewModel.roomRepository.expandState.value = false
                        viewModel.roomRepository.emojiIcon.setValue(R.drawable.emotion_ic_keyboard)
                        viewModel.micStateHandler.refreshGifts()
                        viewModel.updateEmotionState(supportFragmentManager)
                    }
                }
                .addScrollChecker {
                    // Scrolling is allowed only while uploadState is false.
                    canScroll { !viewModel.roomRepository.uploadState.get() }
                }
                .build()

        FloatRoomManager.run {
            // The shark bite dialog opens only when the init flag is set and the cached game marks
            // this user as a player. A null game shows nothing. A stopped game was already dropped
            // in initData.
            if (isInitFlag) {
                with(getSharkBite()) {
                    if (this?.isPlayer == true) viewModel.emotionHandler.showSharkBiteDialog()
                }
            }
        }
        // The aristocracy view is shown only while the input text is null or empty.
        inputEt.setAfterTextChanged {
            viewModel.roomRepository.updateAristocracyVisible(it.isNullOrEmpty())
        }
    }

    /**
     * Storage read and write are always requested, and camera only when requestCamera is true. The
     * callback runs only when checkPermissions reports success, so a denial does nothing.
     */
    private fun requirePermission(requestCamera: Boolean, callback: () -> Unit) {
        val permissions = arrayListOf<String>()
        permissions.add(READ_EXTERNAL_STORAGE)
        permissions.add(WRITE_EXTERNAL_STORAGE)
        if (requestCamera) permissions.add(CAMERA)
        checkPermissions(permissions.toTypedArray()) {
            if (it) {
                callback()
            }
        }
    }

    /**
     * The 500 ms delay postpones the whole mention. It then formats the member's nickname into the
     * mention string, with emojis inserted, draws it in a colour block with a background, appends
     * a space, opens the keyboard and records the uid in atMembers.
     */
    fun showAtMember(member: MiniInfo) {
        inputEt.postDelayed({
            mentionedInfo = member
            val emojiHelper = EmojiText
            viewModel.roomRepository.spannableLive.setValue(SpannableStringBuilder()
                    .applyColorBlock(color(R.color.color_212121)) {
                        append(emojiHelper.insertEmojis(String.format(string(R.string.live_room_message_at), member.nickName)))
                    }
                    .applyBackground(color(R.color.color_ffdb00), 0)
                    .append(" "))

            inputEt.showKeyboard()
            inputEt.moveCursor()
            viewModel.atMembers.add(member.uid)
        }, 500)

    }

    /** Leaves the room (reported with the time spent in it) and closes the screen. */
    fun leaveRoom() {
        // Exits through the view model with the origin page and true, then closes the screen.
        viewModel.exitRoom(roomId, pageFrom, true)
        finish()
    }

    fun pickImage() {
        requirePermission(false) {
            PhotoPicker.openAlbum(this, REQUEST_PICK_IMAGE)
        }
    }

    fun takePhoto() {
        requirePermission(true) {
            // Builds a path from the image directory, "photo", the current millisecond time and
            // the JPEG suffix. It is stored in cachePath because the camera result carries no
            // path, and the REQUEST_TAKE_PHOTO branch of onActivityResult uploads from it.
            val photoLocation = "${StoragePaths.getImagePath()}photo${System.currentTimeMillis()}${TextSuffix.JPEG.text}"
            viewModel.cachePath = photoLocation
            PhotoPicker.openCamera(this@LiveRoomActivity, photoLocation, REQUEST_TAKE_PHOTO)
        }
    }

    companion object {
        /**
         * These codes tell onActivityResult which picker returned.
         */
        const val REQUEST_PICK_IMAGE = 100
        const val REQUEST_TAKE_PHOTO = 101
        private const val FIXED_CODE = "1001"
    }


    override fun getNavBarState(): AnimationStyle {
        return AnimationStyle.FLOATING

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are dropped, with no upload.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_PICK_IMAGE -> {
                // For the gallery, cachePath comes from the returned Uri. A path that cannot be
                // parsed becomes "" before the upload.
                viewModel.cachePath = (data?.data as Uri).parsePath() ?: ""
                viewModel.uploadImg(roomId)
            }
            REQUEST_TAKE_PHOTO -> with(viewModel) {
                uploadImg(roomId)
            }
        }
    }

    override fun onBackPressed() {
        // Back is offered to the input panel first. If the panel handles it, the activity stays
        // open.
        if (micPanel?.handleBack() == true) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        viewModel.setNetworkListening(this, false)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The keep-screen-on flag is cleared here and set again in onResume.
        window.keepScreenOn(false)

        // Resets the input panel so it is not left open while the activity is paused.
        micPanel?.resetState()

        // Saves a LiveRoomInfo only when room info is loaded, the mic is not explicitly disabled,
        // and FloatRoomManager already holds room info. A null micEnabled still passes.
        viewModel.roomRepository.roomInfo.value?.let {
            if (viewModel.roomRepository.micEnabled.value == false) return@let
            if (FloatRoomManager.getRoomInfo() == null) return@let
            FloatRoomManager.setRoomState(LiveRoomInfo(it, true))
        }
    }

    override fun onResume() {
        super.onResume()
        window.keepScreenOn(true)
        // On resume, any loaded room info is saved unconditionally, unlike the checks in onPause.
        viewModel.roomRepository.roomInfo.value?.let {
            FloatRoomManager.setRoomState(LiveRoomInfo(it, true))
        }
    }

    override fun resetState() {
        // Sets the status bar colour to white.
        StatusBarUtil.setColor(this, Color.WHITE)
    }
}
