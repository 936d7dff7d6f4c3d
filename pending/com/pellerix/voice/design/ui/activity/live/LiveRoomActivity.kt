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
import com.pellerix.voice.event.PlayEventBus
import com.pellerix.voice.event.RoomEventBus
import com.pellerix.voice.ext.checkPermissions
import com.pellerix.voice.ext.keepScreenOn
import com.pellerix.voice.ext.toRealPath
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
import common.io.file.StoragePaths
import emoji.core.text.EmojiSpanHelper
import lib.ahleen.ext.appendColored
import lib.ahleen.ext.bindTo
import lib.ahleen.ext.bindWithLoading
import lib.ahleen.ext.withBackground
import lib.ahleen.ui.activity.BaseActivity
import lib.ahleen.ui.dialog.LoadingDialog
import lib.basic.download.BasicDownloadQueue
import vector.FileType
import vector.ext.view.bindView
import vector.ext.input.moveCursor
import vector.ext.input.showKeyboard
import vector.util.StatusBar
import vector.util.UriHelper
import vector.util.color
import vector.util.string
import vector.refresh.AnimationStyle
import java.util.ArrayList

/**
 * Live room screen: message list, input panel and room event handling.
 */
class LiveRoomActivity : BaseActivity<LiveRoomViewModel>(), PwdDialogOps by PwdDialogController() {

    private var roomId = ""
    private var roomPassword = ""
    private var pageFrom = ""
    private var mentionedInfo: MiniInfo? = null
    private val inputEt by bindView<AtEditText>(R.id.input_et)

    val inputHelper: MessageAdapter by lazy {
        MessageAdapter(this).apply {
            // The intro is read by casting the current room info to HomeRoomInfo.
            onUrlClick { viewModel.emotionHandler.showRoomIntro(roomId, (viewModel.roomRepository.roomInfo.currentValue() as HomeRoomInfo).roomIntro) }
            onUserClick { joinUser(it) }
            // A clicked image message opens the preview with a one-item list.
            onMessageClick { ArrayList<String>().run {
                add(it)
                PreviewPhotosActivityCreator.create().photos(this).start(this@LiveRoomActivity)
            }}
        }
    }
    private var micPanel: MicPanel? = null

    val micAdapter: LiveNumbersAdapter by lazy {
        LiveNumbersAdapter(this)
    }

    val mikeAdapter: MikeMemberAdapter by lazy {
        MikeMemberAdapter(this)
    }

    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this).apply {
            // Touching outside cannot dismiss the loading dialog, which follows the repository's
            // loading flag.
            setDismissOnTouchOutside(false)
        }
    }

    override fun createBinding(): ViewDataBinding {
        val binding = ActivityLiveRoomBinding.inflate(layoutInflater)
        // The layout expressions use both the activity and the view model.
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        return binding
    }


    override fun initialize() {
        initData()
        initView()
        registerBusObservers()
        bindObservers()
    }


    private fun joinUser(uid: String) {
        viewModel.roomRepository.joinUser(uid)
    }

    /**
     * The background list is bound without a loading dialog, unlike room info below.
     */
    private fun observeBinderBgs() = viewModel.roomRepository.bgList(roomId).bindTo(this)

    private fun observeRoomInfo() = viewModel.roomRepository.loadRoomInfo(roomId, roomPassword).bindWithLoading(this)

    private fun followRoom() = viewModel.roomRepository.follow(roomId).bindTo(this)


    private fun registerBusObservers() {
        // This is posted before this screen subscribes to the same key below, so it is aimed at
        // other open rooms.
        RoomEventBus.post("close_other_room", true)
        RoomEventBus.bind(this).run {
            observe<Any>("room_click_attention") { followRoom() }
            observe<Any>("room_click_exit") { }
            observe<Any>("room_click_theme") { }
            observe<Any>("room_rtm_join_success") { }
            observe<Any>("send_gift_event") { }
            observe<Any>("SEND_GIFT_UPGRADE") { }
            observe<Any>("refresh_room_name") { }
            observe<Any>("refresh_room_bg") { }
            observe<Any>("refresh_room_cover") { }
            observe<Any>("refresh_room_announcement") { }
            observe<Any>("refresh_room_attention") { }
            observe<Any>("close_other_room") { }
            observe<Any>("room_hide_keyboard") { }
            observe<MiniInfo>("room_click_at") { showAtMember(it) }
            observe<Any>("room_send_msg") { sendText() }
            observe<Any>("room_be_kicked") { }
            observe<Any>("select_emoji") { }
            observe<Emotion>("send_big_emotion") { sendEmotion(it) }
            observe<Any>("delete_emoji") { }
            observe<Any>("room_set_admin") { }
            observe<Any>("room_set_charm_game_info") { }
            observe<Any>("room_close_popular_value_highlight") { }
            observe<Any>("room_show_notification_push") { }
        }

        // The room is entered again every time the RTC connection signal arrives, not just on the
        // first connect.
        ImEventBus.bind(this).observeSignal("rtc_net_connected") {
            viewModel.roomRepository.enter(roomId)
        }.run {
            observe<Any>("receive_json_rtm_msg") { }
            observe<Any>("receive_pb_rtm_msg") { }
            observe<Any>("rtc_audio_indication") { }
            observe<Any>("rtc_role_change") { }
        }

        PlayEventBus.bind(this).run {
            observe<Any>("music_is_playing") { }
            observe<Any>("shark_bite_info_update  //\u9ca8\u9c7c\u54ac\u6e38\u620f\u66f4\u65b0") { }
        }

        // Any change of online type leaves the floating room and closes this screen.
        ImStatusBus.getDefault().attach(this).onChange("online_type") {
            FloatRoomManager.toggleFloat(false, true)
            finish()
        }
    }

    private fun initData() {
        // Pending downloads from a previous screen are dropped before the room loads.
        BasicDownloadQueue.clear()
        roomId = intent.getStringExtra("roomId") ?: ""
        roomPassword = intent.getStringExtra("roomPw") ?: ""
        pageFrom = intent.getStringExtra("pageFrom") ?: ""
        viewModel.attachActivity(this)
        // Both flags are true only when the room being entered differs from the one
        // FloatRoomManager already holds.
        FloatRoomManager.toggleFloat(false, FloatRoomManager.getRoomNumId() != roomId, FloatRoomManager.getRoomNumId() != roomId)
        // Re-entering the same room with cached info restores it without a reload. Otherwise the
        // message cache is cleared and room info is fetched with the password from the intent.
        if (FloatRoomManager.getRoomNumId() == roomId && FloatRoomManager.getRoomInfo() != null) viewModel.loadRoom()
        else {
            RoomMessageCache.clear()
            observeRoomInfo()
        }

        // This is true whenever the ids match, even when the room info was reloaded because
        // roomInfo was null.
        viewModel.setReentered(FloatRoomManager.getRoomNumId() == roomId)
        viewModel.setActive(this, true)
        // a finished shark bite game is dropped
        if (FloatRoomManager.getSharkBite()?.act == "stop") FloatRoomManager.setSharkBite(null)
    }

    private fun bindObservers() {
        viewModel.run {
            roomRepository.roomInfo.observeValue(this@LiveRoomActivity) { }
            roomRepository.roomInfo.observeSticky(this@LiveRoomActivity) { }
            messenger.muteState.observeValue(this@LiveRoomActivity) { }
            welcomeJoin.observeValue(this@LiveRoomActivity) { }
            roomRepository.bannedState.observeValue(this@LiveRoomActivity) { }
            roomRepository.recallState.observeValue(this@LiveRoomActivity) { }
            roomRepository.flyScreenFailed.observeValue(this@LiveRoomActivity) { }
            roomRepository.songRequest.observeValue(this@LiveRoomActivity) { }
            roomRepository.onlineCount.observeValue(this@LiveRoomActivity) { }
            messageCenter.popupText.observeValue(this@LiveRoomActivity) { }
            messageCenter.guardMessage.observeValue(this@LiveRoomActivity) { }
            roomRepository.soundEffect.observeValue(this@LiveRoomActivity) { }
            messenger.welcomeText.observeValue(this@LiveRoomActivity) { }
            roomRepository.micAction.observeEvent(this@LiveRoomActivity) { }
            chat.micLog.observeValue(this@LiveRoomActivity) { }
            roomRepository.panelShowing.observeValue(this@LiveRoomActivity) { }
            roomRepository.gameNotice.observeEvent(this@LiveRoomActivity) { }
            roomRepository.roomBackground.observeValue(this@LiveRoomActivity) { }
            roomRepository.cachedMessages.observeEvent(this@LiveRoomActivity) { }

            viewModel.roomRepository.loading.observeValue(this@LiveRoomActivity) {
                if (it) loadingDialog.showDialog() else loadingDialog.hideDialog()
            }
            roomRepository.roomNotice.observeValue(this@LiveRoomActivity) { }
        }
    }

    private fun sendEmotion(emotion: Emotion) {
        viewModel.roomManager.sendEmotion(roomId, emotion)
        viewModel.chat.events.send(viewModel.chat.keys.resetInputKey, true)
    }

    private fun sendText() {
        val content = inputEt.content
        val atState = inputEt.hasAtMember()
        // Blank text is sent only when the input still holds a mention.
        if (content.isBlank()) {
            if (!atState) return
        }
        // The mention's nickname and uid go out only while the input still has a mention. A null
        // mentionedInfo sends empty strings.
        viewModel.roomManager.sendMessage(
            roomId,
            content,
            MessageType.TEXT,
            if (atState) mentionedInfo?.nickName ?: "" else "",
            if (atState) mentionedInfo?.uid ?: "" else "")
        // After sending, the text, the input state and the mention list are all reset, so the next
        // message starts with no mention.
        inputEt.setText("")
        viewModel.chat.events.send(viewModel.chat.keys.resetInputKey, true)
        viewModel.atMembers.clear()
    }

    private fun initView() {
        micPanel = MicPanel.Builder(this)
                .addKeyboardListener { }
                .addPanelListener {
                    onKeyboard {
                        viewModel.roomRepository.panelShowing.value = true
                        viewModel.roomRepository.toolbarVisible.value = false
                        viewModel.roomRepository.emojiIcon.setValue(R.drawable.emotion_ic_emoji_gray)
                        viewModel.chat.scrollToBottom()
                    }
                    onNone {
                        viewModel.roomRepository.panelShowing.value = false
                        // When no panel or keyboard is open, the toolbar returns to its enabled
                        // setting instead of always showing.
                        viewModel.roomRepository.toolbarVisible.value = viewModel.roomRepository.toolbarEnabled.currentValue()
                        viewModel.roomRepository.emojiIcon.setValue(R.drawable.live_room_ic_emoji)
                    }
                    onPanel {
                        viewModel.roomRepository.panelShowing.value = true
                        viewModel.roomRepository.toolbarVisible.value = false
                        viewModel.roomRepository.emojiIcon.setValue(R.drawable.emotion_ic_keyboard)
                        viewModel.chat.scrollToBottom()
                        viewModel.updateEmotionState(supportFragmentManager)
                    }
                }
                .addScrollChecker {
                    // The message list scrolls only while input is not disabled.
                    canScroll { !viewModel.isInputDisabled() }
                }
                .build()

        FloatRoomManager.run {
            // The dialog shows only if a game is active and the current user is a player. A null
            // sharkBite shows nothing.
            if (isInitFlag) {
                with(getSharkBite()) {
                    if (this?.isPlayer == true) viewModel.emotionHandler.showSharkBiteDialog()
                }
            }
        }
        inputEt.setAfterTextChanged {
            // Null and empty text both count as empty input.
            viewModel.roomRepository.setInputEmpty(it.isNullOrEmpty())
        }
    }

    /**
     * Storage permissions are always requested, and the camera is added only for taking photos.
     * The callback runs only when the check reports true.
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

    private fun showAtMember(member: MiniInfo) {
        // The input is filled after 500 ms. mentionedInfo changes only when this block runs, not
        // when the event arrives.
        inputEt.postDelayed({
            mentionedInfo = member
            val emojiHelper = EmojiSpanHelper.getInstance()
            // This replaces the whole input with the highlighted "@name" text plus a trailing
            // space for typing after it.
            viewModel.roomRepository.inputText.setValue(SpannableStringBuilder()
                    .appendColored(color(R.color.color_212121)) {
                        append(emojiHelper.parse(String.format(string(R.string.live_room_message_at), member.nickName)))
                    }
                    .withBackground(color(R.color.color_ffdb00), 0)
                    .append(" "))

            inputEt.showKeyboard()
            inputEt.moveCursor()
            // The uid is added on every mention and cleared only by sendText.
            viewModel.atMembers.add(member.uid)
        }, 500)

    }

    fun pickImage() {
        requirePermission(false) {
            UriHelper.openAlbum(this, REQUEST_PICK_IMAGE)
        }
    }

    fun takePhoto() {
        requirePermission(true) {
            // The path has the form imageDir + "photo" + current millis + JPEG extension, for
            // example "photo1700000000000" plus the extension. It is stored before the camera
            // opens because the camera result only reuses the stored path.
            val photoLocation = "${StoragePaths.imageDir()}photo${System.currentTimeMillis()}${FileType.JPEG.text}"
            viewModel.setPhotoPath(photoLocation)
            UriHelper.openCamera(this@LiveRoomActivity, photoLocation, REQUEST_TAKE_PHOTO)
        }
    }

    companion object {
        const val REQUEST_PICK_IMAGE = 100
        const val REQUEST_TAKE_PHOTO = 101
        private const val FIXED_CODE = "1001"
    }


    override fun getWindowAnimationStyle(): AnimationStyle {
        return AnimationStyle.FLOATING

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks and captures are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_PICK_IMAGE -> {
                // If the picked URI has no real path, an empty string is stored before uploading.
                viewModel.setPhotoPath((data?.data as Uri).toRealPath() ?: "")
                viewModel.uploadPhoto(roomId)
            }
            // The photo path was set in takePhoto, so only the upload is needed here.
            REQUEST_TAKE_PHOTO -> with(viewModel) {
                uploadPhoto(roomId)
            }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open keyboard or panel, and leaves the screen only if the panel did
        // not handle it.
        if (micPanel?.handleBack() == true) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The view model is marked inactive before the base class tears down.
        viewModel.setActive(this, false)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The screen stays on only while this activity is in the foreground.
        window.keepScreenOn(false)

        micPanel?.resetState()

        // On pause the floating room is updated only if not muted and a floating room already
        // exists.
        viewModel.roomRepository.roomInfo.value?.let {
            if (viewModel.messenger.muteState.currentValue() == true) return@let
            if (FloatRoomManager.getRoomInfo() == null) return@let
            FloatRoomManager.setRoomState(LiveRoomInfo(it, true))
        }
    }

    override fun onResume() {
        super.onResume()
        window.keepScreenOn(true)
        // On resume the floating room is always updated with the current room info.
        viewModel.roomRepository.roomInfo.value?.let {
            FloatRoomManager.setRoomState(LiveRoomInfo(it, true))
        }
    }

    override fun initStatusBar() {
        StatusBar.setColor(this, Color.WHITE)
    }
}
