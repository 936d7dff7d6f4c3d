/*
 * Holds the bindable state and click handlers for a live voice room screen and runs its room,
 * friend and gift requests. Requests go through RoomController, RoomEditor and RoomGiftRepository,
 * are launched in the given scope and are bound into Live holders that the layout or callers
 * observe. Other room components are found through RoomObserverRegistry by vmId, taking the last
 * registered observer of the wanted type, and every such lookup silently does nothing when no
 * match exists. Room user pushes are applied under the instance lock and gated by lastTimestamp,
 * so a snapshot older than the last one accepted is dropped. onActivityAttached must run before
 * any method that hands activity to observeData or a loading dialog, because activity is lateinit.
 */
package com.pellerix.voice.event.gate

import android.text.InputFilter
import android.text.SpannableStringBuilder
import app.IntSelector
import app.ListState
import app.NullableString
import app.ObservableBoolean
import app.ObservableList
import com.pellerix.main.proto.PbPush
import com.pellerix.voice.R
import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.design.ui.activity.live.LiveRoomGiftActivityCreator
import com.pellerix.voice.design.ui.activity.live.LiveRoomInfoActivityCreator
import com.pellerix.voice.design.ui.activity.live.LiveRoomOnlineMemberActivityCreator
import com.pellerix.voice.design.ui.dialog.live.RoomCategory
import com.pellerix.voice.event.LiveEventBus
import com.pellerix.voice.data.live.RoomController
import com.pellerix.voice.data.live.RoomEditor
import com.pellerix.voice.data.live.RoomGiftRepository
import com.pellerix.voice.model.Aristocracy
import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.model.live.FunctionMenu
import com.pellerix.voice.model.live.LiveRoomAllUser
import com.pellerix.voice.model.live.LiveRoomBg
import com.pellerix.voice.model.live.LiveRoomMember
import com.pellerix.voice.model.live.MiniInfo
import com.pellerix.voice.model.live.RoomGameInfo
import com.pellerix.voice.model.live.UploadPic
import com.pellerix.voice.model.live.active.FreeGiftInfo
import com.pellerix.voice.model.live.game.SharkBite
import com.pellerix.voice.model.message.FriendOperate
import com.lib.im.ConversationListManager
import com.lib.im.IMMessageManager
import com.lib.im.ImManager
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindTo
import flow.lifecycle.toBinder
import kotlinx.coroutines.CoroutineScope
import lib.ahleen.model.EmptyModel
import lib.pellerix.spans.withLoadingAndToastActivity
import lib.pellerix.spans.withToast
import lib.pellerix.view.showObjectToastRes
import vector.ActivityStack
import vector.design.ui.activity.SimpleActivityEx
import vector.display.ConverterFactory
import vector.network.image.CornerShaper
import vector.util.RecyclerLayouts
import vector.util.resString
import vector.listener.ViewListeners
import app.emoji.EmojiText
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * requireLogin, used by several click handlers, comes from the delegated DefaultLoginChecker,
 * while RoomObserver supplies onActivityAttached and onRoomEvent.
 */
class LiveRoomViewModel2(
    val vmId: String,
    val scope: CoroutineScope,
) : RoomObserver, LoginChecker by DefaultLoginChecker() {

    /**
     * Copied from the room's lock flag in bindRoomInfo and handed to the password input dialog by
     * themeClick.
     */
    var locked = false

    lateinit var activity: SimpleActivityEx

    /**
     * Newest push timestamp accepted so far, shared by onRoomUsersUpdate and onAllUsersUpdate,
     * which are both synchronized because they read and write it.
     */
    private var lastTimestamp = 0L

    val roomRepository = RoomController()
    private val friendRepository = RoomEditor()
    private val giftRepository = RoomGiftRepository()
    /**
     * Stored by addFriend so that sendFriendRequest can build and address its message later; an
     * empty description makes sendFriendRequest fall back to the default text.
     */
    private var friendRequestDesc = ""
    private var friendRequestId = ""
    val roomInfo = Live<HomeRoomInfo>()
    val miniInfo = Live<MiniInfo>()
    val banResult = Live<EmptyModel>()
    val roomBgs = Live<List<LiveRoomBg>>()
    val allUsers = Live<LiveRoomAllUser>()
    val friendOperate = Live<FriendOperate>()
    val gameInfo = Live<RoomGameInfo>()
    val sharkBite = Live<SharkBite>()
    val freeGiftInfo = Live<FreeGiftInfo>()

    private val kickResult = Live<EmptyModel>()
    private val announceResult = Live<EmptyModel>()
    private val muteResult = Live<EmptyModel>()
    private val forbidResult = Live<EmptyModel>()
    private val announceRoomResult = Live<EmptyModel>()
    /**
     * Receives the result of setRoomPassword; it is public, unlike the other result holders above.
     */
    val pwdResult = Live<EmptyModel>()

    val roomBackground = NullableString()
    val roomCover = NullableString()
    val imageLoader = CornerShaper(ConverterFactory.create().dp(2))

    /**
     * Starts as "0" and is later replaced by formatCount output such as "1.5k".
     */
    val roomPopularity = NullableString("0")

    val roomNameLive = NullableString()
    val roomIdLive = NullableString()
    val adminLive = ObservableBoolean(false)
    val ownerLive = ObservableBoolean(false)

    /**
     * Set from the room info in bindRoomInfo and overwritten by setRoomPassword before its request
     * finishes. It is passed to the password dialog.
     */
    var roomPwdState = ""

    val canCollect = ObservableBoolean(false)

    val roomMembers = ObservableList<LiveRoomMember>()

    val roomInfoEnabled = ObservableBoolean(false)

    /**
     * Keyed by RoomCategory text. pushRoom and setAdmin change entries of the current map in place
     * rather than assigning a new map.
     */
    var functionMenus = Live<Map<String, FunctionMenu>>()
    val expandState = ObservableBoolean()
    val spannableLive = ListState<SpannableStringBuilder>()
    val nameState = NullableString()
    val micEnabled = ObservableBoolean(true)
    val speakerEnabled = ObservableBoolean(true)
    val micIcon = IntSelector(R.drawable.live_room_ic_mic_up)
    val volumeIcon = IntSelector(R.drawable.live_room_ic_volume_up)
    val micButtonVisible = ObservableBoolean(false)
    val micSwitchVisible = ObservableBoolean(false)
    val emojiIcon = IntSelector(R.drawable.live_room_ic_emoji)

    /**
     * Limits message input to 200, as counted by EmojiText's filter.
     */
    val inputFilter: InputFilter = EmojiText.createLengthFilter(200)

    val aristocracyVisible = ObservableBoolean()

    val uploadState = ObservableBoolean()

    val layoutConfig = RecyclerLayouts.createLinearManager(RecyclerLayouts.Orientation.HORIZONTAL)

    /**
     * Does nothing until enterRoom has filled roomInfo.
     */
    val roomClick = ViewListeners.click {
        roomInfo.value?.run {
            LiveRoomInfoActivityCreator.create(this).start(ActivityStack.top())
        }
    }
    /**
     * getOrNull makes a click on a position outside the current member list a no-op.
     */
    val memberClick = ViewListeners.RecyclerListenerFactory.viewIntListener { _, position ->
        roomMembers.value?.getOrNull(position)?.run {
            loadMiniInfo(uid)
        }
    }

    val friendClick = ViewListeners.click {
        requireLogin {
            LiveEventBus.post("room_click_attention", -1)
        }
    }

    val exitClickCommand = ViewListeners.click {
        LiveEventBus.post("room_click_exit", true)
    }

    /**
     * Owners get the password input dialog with the current lock flag and password. Everyone else
     * only posts the theme event.
     */
    val themeClick = ViewListeners.click { view ->
        if (ownerLive.value == true) {
            (RoomObserverRegistry.registry.getObservers(vmId)
                ?.lastOrNull { it is DialogPluginImpl } as DialogPluginImpl?)
                ?.showPasswordInput(view, locked, roomPwdState)
        } else {
            LiveEventBus.post("room_click_theme", true)
        }
    }
    val onlineClick = ViewListeners.click {
        roomInfo.value?.numId?.run {
            LiveRoomOnlineMemberActivityCreator.create(this).start(ActivityStack.top())
        }
    }
    /**
     * The local audio switch is asked for the opposite state, and micEnabled is toggled only when
     * that call returns true. This keeps the flag matching what ImManager accepted.
     */
    val micClick = ViewListeners.click {
        val booleanValue = micEnabled.booleanValue()
        if (ImManager.setLocalAudioOn(!booleanValue)) {
            micEnabled.toggle()
        }
    }
    /**
     * Same pattern as micClick, for remote audio and speakerEnabled.
     */
    val volumeClick = ViewListeners.click {
        val booleanValue = speakerEnabled.booleanValue()
        if (ImManager.setRemoteAudioOn(!booleanValue)) {
            speakerEnabled.toggle()
        }
    }
    val keyboardClick = ViewListeners.click {
        requireLogin {
            LiveEventBus.post("room_hide_keyboard", false)
        }
    }
    /**
     * Besides opening the function dialog, clears the red dot both in the bound flag and in stored
     * preferences, so init reads it as hidden next time.
     */
    val leaveClick = ViewListeners.click {
        requireLogin {
            (RoomObserverRegistry.registry.getObservers(vmId)
                ?.lastOrNull { it is DialogPluginImpl } as DialogPluginImpl?)?.showRoomFunctionDialog()
            roomInfoEnabled.value = false
            RoomPreferences.hideFunctionRedPoint()
        }
    }
    val sendEditorAction = ViewListeners.EditorFactory.editorActionListener { _, _ ->
        LiveEventBus.post("room_send_msg", true)
        true
    }
    val sendMsgClick = ViewListeners.click {
        LiveEventBus.post("room_send_msg", true)
    }
    /**
     * The room id is read from the last LiveRoomViewModel2 registered for vmId, not necessarily
     * this instance. The gift screen opens only when a LiveRoomViewModel is also registered; after
     * that the gift animation state is reset.
     */
    val giftClick = ViewListeners.click {
        requireLogin {
            (RoomObserverRegistry.registry.getObservers(vmId)
                ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)
                ?.roomInfo?.value?.numId?.let { numId ->
                    val seatViewModel = RoomObserverRegistry.registry.getObservers(vmId)
                        ?.lastOrNull { it is LiveRoomViewModel } as LiveRoomViewModel?
                    if (seatViewModel != null) {
                        LiveRoomGiftActivityCreator.create(numId).start(ActivityStack.top())
                        (RoomObserverRegistry.registry.getObservers(vmId)
                            ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)?.resetGiftAnimating()
                    }
                }
        }
    }
    /**
     * Hides the keyboard, then invokes the PsmPluginImpl ticker's pending block, if any, and
     * refreshes its gifts.
     */
    val hideKeyboardClick = ViewListeners.click {
        LiveEventBus.post("room_hide_keyboard", true)
        (RoomObserverRegistry.registry.getObservers(vmId)
            ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)?.ticker?.block?.invoke()
        (RoomObserverRegistry.registry.getObservers(vmId)
            ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)?.refreshGifts()
    }

    /**
     * Restores red dot visibility from preferences and evaluates aristocracy visibility for the
     * current user.
     */
    init {
        roomInfoEnabled.value = RoomPreferences.isFunctionRedPointVisible()
        updateAristocracyVisible(true)
    }

    /**
     * Truncates to one decimal through a BigDecimal built from the float's string, so 1.99f gives
     * "1.9" rather than rounding to "2.0". The pattern has no forced integer digit, but callers
     * only pass values of 1 or more.
     */
    private fun formatDecimal(num: Float): String {
        val nf = DecimalFormat("#.0")
        nf.roundingMode = RoundingMode.DOWN
        return nf.format(BigDecimal(num.toString()))
    }

    // Negative counts fall through to the "m" branch.
    private fun formatCount(count: Long): String {
        return when {
            count in 0..999 -> count.toString()
            count in 1000..999999 -> formatDecimal(count / 1000f) + "k"
            else -> formatDecimal(count / 1000000f) + "m"
        }
    }

    fun setVolumeOpen(open: Boolean) {
        volumeIcon.value = if (open) {
            R.drawable.live_room_ic_volume_up
        } else {
            R.drawable.live_room_ic_volume_off
        }
    }

    /**
     * Both the room id and the free gift id come from the last LiveRoomViewModel2 registered for
     * vmId; if either is missing, no request is made. Any error other than code -90002 resets the
     * PsmPluginImpl gift animation state.
     */
    fun receiveFreeGift() {
        (RoomObserverRegistry.registry.getObservers(vmId)
            ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)
            ?.roomInfo?.value?.numId?.let { numId ->
                (RoomObserverRegistry.registry.getObservers(vmId)
                    ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)
                    ?.freeGiftInfo?.value?.id?.let { id ->
                        val binder = giftRepository.receiveFreeGift(numId, id).toBinder()
                            .observeData(activity) {
                                // The dialog flag is cleared when the received dialog closes, so
                                // the toast and the gift animation happen only for the first
                                // claimed gift; the claim marks the bag gift received.
                                if (RoomPreferences.isShowReceivedCappuccinoDialog()) {
                                    (RoomObserverRegistry.registry.getObservers(vmId)
                                        ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)
                                        ?.playGiftAnimation()
                                    showObjectToastRes(R.string.live_room_received_cappuccino)
                                }
                                RoomPreferences.setReceiveBagGiftSuccess()
                            }
                            .onError { error ->
                                if (error.code != "-90002") {
                                    (RoomObserverRegistry.registry.getObservers(vmId)
                                        ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)
                                        ?.resetGiftAnimating()
                                }
                            }
                        // The flag is read when the request is launched. While it is set, the
                        // claim shows a loading dialog on activity; otherwise only error toasts
                        // are shown.
                        if (RoomPreferences.isShowReceivedCappuccinoDialog()) {
                            binder.launch(scope).withLoadingAndToastActivity(activity)
                        } else {
                            binder.launch(scope).withToast()
                        }
                    }
            }
    }

    /**
     * A notice with a timestamp equal to the last one is still applied. A null detail sets
     * popularity to "0" and leaves the member list unchanged.
     */
    @Synchronized
    fun onRoomUsersUpdate(timestamp: Long, detail: PbPush.PbRoomUsersUpdateNotice?) {
        if (timestamp < lastTimestamp) return
        lastTimestamp = timestamp
        val total: Long = detail?.total ?: 0L
        roomPopularity.value = formatCount(total)
        val data = arrayListOf<LiveRoomMember>()
        detail?.userList?.forEach { user ->
            val member = LiveRoomMember()
            member.uid = user.uid
            member.headimgurl = user.headimgurl
            member.nickname = user.nickname
            member.aristocracy = Aristocracy().apply {
                // Only the first medal counts: if present, level becomes 1 and icon takes its url;
                // otherwise level is 0 and icon is empty.
                level = if (user.medalList.getOrNull(0) == null) 0 else 1
                icon = user.medalList.getOrNull(0)?.url ?: ""
            }
            data.add(member)
        }
        // An empty user list keeps the previously shown members rather than clearing them.
        if (data.isNotEmpty()) {
            roomMembers.value = data
        }
    }

    @Synchronized
    fun onAllUsersUpdate(all: LiveRoomAllUser) {
        (RoomObserverRegistry.registry.getObservers(vmId)
            ?.lastOrNull { it is LiveRoomViewModel } as LiveRoomViewModel?)?.applyLiveRoomUser(all)
        // The seat view model gets every update, including stale ones. Only this view model's own
        // state is gated by the timestamp.
        if (all.timestamp < lastTimestamp) return
        lastTimestamp = all.timestamp
        // Unlike onRoomUsersUpdate, the member list is replaced even when it is empty.
        roomPopularity.value = formatCount(all.usersTotalCount.toLong())
        roomMembers.value = all.room_user
    }

    /**
     * The icon follows ImManager's actual local audio state at mic-up time, not micEnabled.
     */
    fun onMicUp() {
        micSwitchVisible.value = true
        micButtonVisible.value = true
        micIcon.value = if (ImManager.isLocalAudioOn()) {
            R.drawable.live_room_ic_mic_up
        } else {
            R.drawable.live_room_ic_mic_off
        }
    }

    /**
     * Returns the launched binder so the caller can observe the outcome; the result is also bound
     * into kickResult.
     */
    fun kickUser(roomId: String, uid: String): Binder2<EmptyModel> {
        return roomRepository.forceOfflineMic2(roomId, uid).bindTo(kickResult).launch(scope)
    }

    fun muteUser(roomId: String, uid: String, forever: Int): Binder2<EmptyModel> {
        return roomRepository.removePerson2(roomId, uid, forever).bindTo(muteResult).launch(scope)
    }

    /**
     * Relies on addFriend having stored the target id first. The default text inserts the current
     * user's nickname, or an empty string when no user is stored. The first conversation page is
     * then reloaded so the new message appears.
     */
    fun sendFriendRequest() {
        val desc = if (friendRequestDesc.isEmpty()) {
            String.format(
                resString(R.string.live_room_add_friend_request),
                UserPreferences.currentUser()?.nickname ?: ""
            )
        } else {
            friendRequestDesc
        }
        IMMessageManager.sendTextMessage(
            desc,
            friendRequestId,
            UserPreferences.currentUser()?.rongCloudId ?: ""
        )
        ConversationListManager.loadConversationPage(0L)
    }

    /**
     * The bound fields take the notice values as they are, nulls included. The cached roomInfo
     * fields are overwritten only by non-null values, so it keeps its old values for missing
     * fields.
     */
    fun onRoomInfoUpdate(detail: PbPush.PbRoomInfoUpdateNotice?) {
        if (detail != null) {
            roomBackground.value = detail.roomBackgroundImg
            roomNameLive.value = detail.roomName
            roomCover.value = detail.roomCover
            detail.roomBackgroundImg?.let { roomInfo.value?.roomBg = it }
            detail.roomName?.let { roomInfo.value?.roomName = it }
            detail.roomCover?.let { roomInfo.value?.roomCover = it }
            detail.roomAnnounce?.let { roomInfo.value?.roomIntro = it }
        }
    }

    fun pushRoom() {
        roomInfo.value?.numId?.run {
            // Read before the request, so the stats report carries the micOn value from when the
            // push started, even if it changes meanwhile.
            val isChecked = (RoomObserverRegistry.registry.getObservers(vmId)
                ?.lastOrNull { it is DialogPluginImpl } as DialogPluginImpl?)
                ?.micOn ?: false
            roomRepository
                .clearRoomPassword(this)
                .toBinder()
                .observeData(activity) {
                    showObjectToastRes(R.string.live_room_push_successfully)
                    // Success removes push permission from the menu entry, reports the push and
                    // resets the dialog's micOn to false.
                    functionMenus.value?.get(RoomCategory.PUSH.text)?.hasPermission = 0
                    (RoomObserverRegistry.registry.getObservers(vmId)
                        ?.lastOrNull { it is RoomStatsReporter } as RoomStatsReporter?)
                        ?.reportPush(isChecked)
                    (RoomObserverRegistry.registry.getObservers(vmId)
                        ?.lastOrNull { it is DialogPluginImpl } as DialogPluginImpl?)
                        ?.micOn = false
                }
                .observeError(activity) { error ->
                    if (error.code == CODE_PUSH_UNAVAILABLE) {
                        // Only this error code hides the push entry; every error is reported with
                        // its code.
                        functionMenus.value?.get(RoomCategory.PUSH.text)?.isShow = 0
                    }
                    (RoomObserverRegistry.registry.getObservers(vmId)
                        ?.lastOrNull { it is RoomStatsReporter } as RoomStatsReporter?)
                        ?.reportPush(isChecked, false, error.code)
                }
                .launch(scope)
                .withLoadingAndToastActivity(activity)
        }
    }

    /**
     * roomPwdState changes even if the request later fails or roomInfo has no numId.
     */
    fun setRoomPassword(act: String, pwd: String) {
        roomPwdState = pwd
        roomInfo.value?.numId?.run {
            roomRepository.setRoomPassword(act, this, pwd).bindTo(pwdResult).launch(scope)
                .withLoadingAndToastActivity(activity)
        }
    }

    fun unmuteUser(roomId: String, uid: String): Binder2<EmptyModel> {
        return roomRepository.removeAdmin2(roomId, uid).bindTo(announceResult).launch(scope)
    }

    /**
     * Granting sets userType 2 and shows and permits the POPULAR and SHARK entries. Revoking sets
     * userType 3 and hides them but leaves hasPermission as it was.
     */
    fun setAdmin(set: Boolean) {
        if (set) {
            adminLive.value = true
            roomInfo.value?.userType = 2
            functionMenus.value?.get(RoomCategory.POPULAR.text)?.isShow = 1
            functionMenus.value?.get(RoomCategory.POPULAR.text)?.hasPermission = 1
            functionMenus.value?.get(RoomCategory.SHARK.text)?.isShow = 1
            functionMenus.value?.get(RoomCategory.SHARK.text)?.hasPermission = 1
        } else {
            adminLive.value = false
            roomInfo.value?.userType = 3
            functionMenus.value?.get(RoomCategory.POPULAR.text)?.isShow = 0
            functionMenus.value?.get(RoomCategory.SHARK.text)?.isShow = 0
        }
    }

    fun bindRoomInfo(info: HomeRoomInfo) {
        roomIdLive.value = String.format(
            resString(R.string.live_room_id),
            info.roomShowId
        )
        roomCover.value = info.roomCover
        // Collecting is offered only when the room is not already collected (isCollect 1) and
        // userType is not 1. For example, isCollect 0 with userType 3 gives true.
        canCollect.value = info.isCollect != 1 && info.userType != 1
        roomNameLive.value = info.roomName
        roomBackground.value = info.roomBg
        adminLive.value = info.isAdmin
        ownerLive.value = info.isOwner

        info.lock.run {
            locked = this
        }
        // A null room password becomes an empty string.
        roomPwdState = info.roomPwd ?: ""
    }

    /**
     * Needs roomInfo loaded for the room's numId; otherwise nothing is requested.
     */
    fun loadMiniInfo(otherId: String) {
        roomInfo.value?.numId?.run {
            roomRepository.getMiniInfo(this, otherId).bindTo(miniInfo).launch(scope)
                .withLoadingAndToastActivity(activity)
        }
    }

    fun updateAristocracyVisible(show: Boolean) {
        aristocracyVisible.value = if (show) {
            // May assign null when there is no current user or no aristocracy name; an empty name
            // gives false.
            UserPreferences.currentUser()?.aristocracy?.name?.isNotEmpty()
        } else {
            false
        }
    }

    fun showAristocracy() {
        aristocracyVisible.value = true
    }

    /**
     * The icon always returns to the mic-up drawable, whatever the actual audio state.
     */
    fun setMicVisible(show: Boolean) {
        micButtonVisible.value = show
        micSwitchVisible.value = show
        micIcon.value = R.drawable.live_room_ic_mic_up
    }

    /**
     * Must run before any call that uses activity, since the field is lateinit and would throw if
     * read earlier.
     */
    override fun onActivityAttached(act: SimpleActivityEx) {
        activity = act
    }

    /**
     * Stores the id and description before the request, so sendFriendRequest uses them even if the
     * request fails.
     */
    fun addFriend(friendId: String, desc: String): Binder2<FriendOperate> {
        friendRequestDesc = desc
        friendRequestId = friendId
        return roomRepository.addFriend(friendId, desc).bindTo(friendOperate).launch(scope)
    }

    fun banRoom(roomId: String): Binder2<EmptyModel> {
        return roomRepository.attentionRoom2(roomId).bindTo(banResult).launch(scope)
    }

    fun updateAnnouncement(roomId: String, announcement: String): Binder2<EmptyModel> {
        return friendRepository.editRoomInfo2(
            roomId,
            intro = announcement,
        ).bindTo(announceRoomResult).launch(scope)
    }

    fun loadRoomBgs(roomId: String): Binder2<List<LiveRoomBg>> {
        return roomRepository.getRoomBg2(roomId).bindTo(roomBgs).launch(scope)
    }

    fun forbidUser(roomId: String, uid: String): Binder2<EmptyModel> {
        return roomRepository.setAdmin2(roomId, uid).bindTo(forbidResult).launch(scope)
    }

    /**
     * Sends an empty user id when no user is stored. The result becomes roomInfo, which most other
     * methods here depend on.
     */
    fun enterRoom(roomId: String, roomPw: String): Binder2<HomeRoomInfo> {
        return roomRepository.enterRoomInfo2(roomId, roomPw, UserPreferences.currentUser()?.userId ?: "")
            .bindTo(roomInfo).launch(scope)
    }

    fun loadAllUsers(roomId: String): Binder2<LiveRoomAllUser> {
        return roomRepository.getAllUsers(roomId).bindTo(allUsers).launch(scope)
    }

    fun loadGameInfo(roomId: String): Binder2<RoomGameInfo> {
        return roomRepository.getRoomGameInfo(roomId).bindTo(gameInfo).launch(scope)
    }

    fun loadSharkBite(roomId: String): Binder2<SharkBite> {
        return roomRepository.getSharkBite(roomId).bindTo(sharkBite).launch(scope)
    }

    fun loadFreeGift(): Binder2<FreeGiftInfo> {
        return giftRepository.getFreeGiftInfo().bindTo(freeGiftInfo).launch(scope)
    }

    /**
     * Bridges the callback binder into a suspend call that resumes with the upload info, or with
     * null after an error. Only the error path changes uploadState, setting it to false.
     */
    suspend fun loadUploadPic(): UploadPic? = suspendCoroutine { cont ->
        roomRepository.getUploadPic(vmId).toBinder()
            .onSuccess {
                cont.resume(it)
            }
            .onError {
                uploadState.value = false
                cont.resume(null)
            }
            .withToast()
            .launch(scope)
    }

    fun loadFunctionMenus(roomId: String): Binder2<Map<String, FunctionMenu>> {
        return roomRepository.getFunctionMenu2(roomId).bindTo(functionMenus)
            .observeData(activity) {
                // Runs after the map is bound. A missing PUSH entry or any permission other than 1
                // disables push notification for the room.
                roomInfo.value?.isShowPushNotification =
                    functionMenus.value?.get(RoomCategory.PUSH.text)?.hasPermission == 1
            }
            .launch(scope)
    }

    fun refreshSpeaker() {
        // Re-reads remote audio state from ImManager, for when it changed outside volumeClick.
        speakerEnabled.value = ImManager.isRemoteAudioOn()
    }

    fun setMicOpen(open: Boolean) {
        // Changes only the icon; micEnabled is left as it is.
        micIcon.value = if (open) {
            R.drawable.live_room_ic_mic_up
        } else {
            R.drawable.live_room_ic_mic_off
        }
    }

    override fun onRoomEvent(eventId: Int, vararg extra: Any?) {
    }

    companion object {
        /**
         * The error code on which pushRoom hides the push menu entry.
         */
        private const val CODE_PUSH_UNAVAILABLE = "1000"
    }
}
