/*
 * Shows the live room's dialogs and popups and turns the choices made in them into room requests,
 * tracking reports and bus events. activity must be set through onActivityAttached before any show
 * method runs, because every dialog is built on it. Requests go either through this room's
 * LiveRoomViewModel and LiveRoomViewModel2 observers or through its own RoomController. Most of
 * them are wrapped with withLoadingAndToastActivity for feedback. The callbacks handed to the
 * dialogs are small private classes that hold the plugin and the tapped member or mic index, and
 * queued aristocracy upgrades are shown one at a time through a WeakHandler loop.
 */
package com.pellerix.voice.event.gate

import android.Manifest
import android.view.View
import com.pellerix.voice.R
import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.data.live.RoomController
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import com.pellerix.voice.design.ui.activity.live.LiveRoomGiftActivityCreator
import com.pellerix.voice.design.ui.activity.me.WalletActivityCreator
import com.pellerix.voice.design.ui.dialog.TakePhotoDialog
import com.pellerix.voice.design.ui.dialog.live.FriendRequestDialog
import com.pellerix.voice.design.ui.dialog.live.KickUserOutRoomDialog
import com.pellerix.voice.design.ui.dialog.live.LiveRoomEditAnnouncementDialog
import com.pellerix.voice.design.ui.dialog.live.LiveRoomGetCappuccinoGiftDialog
import com.pellerix.voice.design.ui.dialog.live.LiveRoomMemberInfoDialog
import com.pellerix.voice.design.ui.dialog.live.LiveRoomThemeDialog
import com.pellerix.voice.design.ui.dialog.live.NetErrorDialog
import com.pellerix.voice.design.ui.dialog.live.PopularValueDialog
import com.pellerix.voice.design.ui.dialog.live.RoomCategory
import com.pellerix.voice.design.ui.dialog.live.RoomFunctionDialog
import com.pellerix.voice.design.ui.dialog.live.RoomNotificationDialog
import com.pellerix.voice.design.ui.dialog.live.RoomOwnerMorePopup
import com.pellerix.voice.design.ui.dialog.live.game.SharkBiteDialog
import com.pellerix.voice.design.ui.dialog.live.pwd.PwdDialogController
import com.pellerix.voice.design.ui.dialog.live.pwd.PwdDialogOps
import com.pellerix.voice.design.ui.dialog.me.AristocracyUpgradeDialog
import com.pellerix.voice.ext.checkPermissions
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.model.Aristocracy
import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.model.live.LiveRoomBg
import com.pellerix.voice.model.live.LiveRoomMember
import com.pellerix.voice.model.live.MiniInfo
import com.pellerix.voice.model.live.RoomGameInfo
import com.pellerix.voice.model.live.game.Participant
import com.lib.im.RongCloudManager
import eth.model.Live
import flow.lifecycle.bindFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.pellerix.spans.withLoadingAndToastActivity
import lib.ahleen.ui.dialog.CommonDialog
import lib.ahleen.ui.dialog.CustomDialog
import lib.pellerix.view.showObjectToastText
import lib.basic.download.DownloadFileUtil
import vector.AppGlobals
import vector.design.ui.activity.SimpleActivityEx
import vector.ext.ElseBlock
import vector.util.getString
import vector.weak.WeakHandler
import com.pellerix.voice.design.ui.dialog.live.LiveRoomUnlockDialog
import com.pellerix.voice.design.ui.dialog.live.MicOperatePopup
import com.pellerix.voice.model.live.MicOperateType
import com.pellerix.voice.design.ui.activity.me.HomepageActivityCreator
import com.pellerix.voice.design.ui.dialog.live.RoomFilterState
import com.pellerix.voice.design.ui.dialog.live.music.MusicPlayListDialog
import com.pellerix.voice.event.LiveEventBus
import lib.ahleen.model.EmptyModel

/**
 * Peer objects for this room are looked up in RoomObserverRegistry by vmId on each call, taking
 * the last match of each type. A call whose lookup finds nothing does nothing or returns early.
 *
 * Each private action finds its room's collaborators through RoomObserverRegistry.registry by vmId
 * and takes the last matching observer.
 */
class DialogPluginImpl(val vmId: String, val scope: CoroutineScope) :
    RoomObserver, LoginChecker by DefaultLoginChecker(),
    PwdDialogOps by PwdDialogController() {
    /**
     * Used directly for game actions and admin changes; the other room requests go through the
     * view models found in the registry.
     */
    private val repository = RoomController()

    /**
     * Reading this before onActivityAttached throws UninitializedPropertyAccessException, and
     * every show method reads it.
     */
    lateinit var activity: SimpleActivityEx

    //是否在麦上
    var micOn: Boolean = false

    //对话框是否展示
    private var dialogShowing = false
    /**
     * Kept so showSharkBiteDialog can refuse to open a second dialog while this one is still
     * showing.
     */
    private var sharkBiteDialog: SharkBiteDialog? = null

    private fun ensureActivity() {
        if (!::activity.isInitialized) return
    }

    /**
     * Receives playGame results through bindFlow in sendGameAction; the gameInfo inside
     * showSharkBiteDialog is a different, local value read from FloatRoomManager.
     */
    val gameInfo = Live<RoomGameInfo>()

    override fun onActivityAttached(act: SimpleActivityEx) {
        activity = act
    }

    /**
     * Room events are ignored; this plugin acts only when its public methods are called.
     */
    override fun onRoomEvent(eventId: Int, vararg extra: Any?) {

    }

    /** 确认离开麦位 */
    private fun showLeaveMicDialog(pos: Int) {
        val dialog = CommonDialog(activity)
        dialog.setTitle(getString(R.string.live_room_confirm_to_leave_mic))
        dialog.setContent(getString(R.string.live_room_leave_mic_will_clear_popular_value))
        dialog.setConfirm(getString(R.string.confirm))
        dialog.setDismissOnTouchOutside(true)
        // Confirming leaves the mic through closeMic with the same position the dialog was opened
        // for.
        dialog.onClickConfirm = {
            closeMic(pos)
        }
        dialog.show()
    }

    /** 人气值 */
    private fun showPopularValueDialog() {
        val dialog = PopularValueDialog(activity)
        // The value the dialog reports becomes the duration of a charm START action, sent with no
        // success toast.
        dialog.onClickConfirm = {
            sendGameAction(CHARM, START, it, null)
        }
        dialog.show()
    }

    /** 关麦：下麦 */
    private fun closeMic(pos: Int) {
        // If the LiveRoomViewModel2 or its roomInfo is missing, nothing is sent or reported; a
        // missing LiveRoomViewModel only skips the request, and reportLeaveMic still runs.
        val repository =
            RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull() ?: return
        val roomInfo = repository.roomInfo.value ?: return
        // Leaving the mic is sent as kickUser for the userId held in roomInfo, in room
        // roomInfo.numId.
        RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel>()?.lastOrNull()
            ?.kickUser(
                roomInfo.numId,
                roomInfo.userId
            )
            ?.withLoadingAndToastActivity(activity)

        RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<RoomStatsReporter>()?.lastOrNull()
            ?.reportLeaveMic(pos)
    }

    /** 关麦：锁位 */
    private fun lockMic(pos: Int) {
        val repository =
            RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull() ?: return
        val roomInfo = repository.roomInfo.value ?: return
        // Locking is keyed by mic position, not by user, so an empty seat can be locked too.
        RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel>()?.lastOrNull()
            ?.lockMic(
                roomInfo.numId,
                pos
            )
            ?.withLoadingAndToastActivity(activity)

        RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<RoomStatsReporter>()?.lastOrNull()
            ?.reportLockMic(pos)
    }

    /** 关麦：解麦 */
    private fun unlockMic(pos: Int) {
        val repository =
            RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull() ?: return
        val roomInfo = repository.roomInfo.value ?: return
        // Follows the same lookup order as lockMic; the request and the report are independent, so
        // the report runs even when no LiveRoomViewModel is found.
        val request = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel>()?.lastOrNull()
            ?.unlockMic(
                roomInfo.numId,
                pos
            )
        request?.withLoadingAndToastActivity(activity)
        RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<RoomStatsReporter>()?.lastOrNull()
            ?.reportUnlockMic(pos)
    }

    /** 游戏 */
    private fun sendGameAction(game: String, act: String, duration: Int?, toastText: String?) {
        // A missing view model or room info falls back to an empty room id, and the request is
        // still sent.
        val roomId = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()?.roomInfo?.value?.numId ?: ""
        // The result is bound into gameInfo, toastText is shown on success, the flow runs in
        // scope, and the returned job gets the loading and toast wrapper.
        repository.playGame(roomId, game, act, duration)
            .bindFlow(gameInfo)
            .onSuccess {
                showObjectToastText(toastText)
            }
            .launchIn(scope)
            .withLoadingAndToastActivity(activity)
    }

    /** 好友请求 */
    private fun showFriendRequestDialog(data: MiniInfo) {
        val dialog = FriendRequestDialog(activity)
        // The request text is formatted with data.myNickName.
        dialog.setContent(String.format(
            getString(R.string.live_room_add_friend_request),
            data.myNickName
        ))
        // The greeting typed in the dialog is sent with the member's uid through the last
        // LiveRoomViewModel2; with no view model nothing is sent.
        dialog.onClickRequest = { greeting ->
            val request = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()?.addFriend(data.uid, greeting)
            request?.withLoadingAndToastActivity(activity)
        }
        dialog.show()
    }

    /**
     * Any message it receives, including the empty message 0 posted below, triggers the next
     * queued upgrade.
     */
    private val messageHandler = WeakHandler(this) {
        showNextAristocracyUpgrade()
    }

    /**
     * Works as a FIFO: addAristocracy appends at the end and showNextAristocracyUpgrade takes from
     * index 0.
     */
    private val aristocracyQueue = mutableListOf<Aristocracy>()
    /**
     * Built on first use, so activity must already be attached; one dialog instance is reused for
     * every upgrade.
     */
    private val aristocracyDialog by lazy {
        AristocracyUpgradeDialog(activity)
    }

    private fun showNextAristocracyUpgrade() {
        // Runs on the main dispatcher, so the queue and the dialog are touched from the main
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            // While an upgrade is showing, further calls return; the dismiss callback restarts the
            // loop 500 ms after the dialog closes.
            if (aristocracyDialog.isShowing) return@launch
            val next = aristocracyQueue.getOrNull(0) ?: return@launch
            aristocracyQueue.removeAt(0)
            // An entry whose svga file is not in the download cache is dropped, not retried. For
            // example, with queue [A cached, B not cached], A shows; 500 ms after A is dismissed,
            // B is removed and skipped; 500 ms later the queue is empty and the loop stops.
            val availableSvg = DownloadFileUtil.getCacheFile(next.svga) != null
            if (availableSvg) {
                aristocracyDialog.apply {
                    upgradeInfo = next
                    show()
                    dismiss { messageHandler.sendEmptyMessageDelayed(0, 500) }
                }
            } else {
                messageHandler.sendEmptyMessageDelayed(0, 500)
            }
        }
    }

    /**
     * The keyboardOpen flag of the last PsmPluginImpl, false when absent, goes to the dialog and
     * also to FunctionSelectionHandler as popularOpen.
     */
    fun showRoomFunctionDialog() {
        val functionDialog = RoomFunctionDialog(activity)
        //是否展示直播麦
        val live = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<PsmPluginImpl>()?.lastOrNull()?.keyboardOpen?.get() ?: false
        // Without function menus from the LiveRoomViewModel2, the dialog is never shown.
        val data = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()?.functionMenus?.value ?: return
        data[RoomCategory.PUSH.text]?.apply {
            // The PUSH entry's startTime comes from the room's upMicTimestamp, or 0 when unknown.
            startTime = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()?.roomInfo?.value?.upMicTimestamp ?: 0L
        }
        functionDialog.updateFunctions(data,live)
        functionDialog.setOnClickMenu(FunctionSelectionHandler(functionDialog,live,this))
        functionDialog.show()
    }

    fun showCappuccinoGift() {
        val dialog = LiveRoomGetCappuccinoGiftDialog(activity)
        // On dismiss the received flag is hidden first, and the gift animation plays only if the
        // bag gift was received successfully.
        dialog.dismiss {
            RoomPreferences.hideReceivedCappuccinoDialog()
            if (RoomPreferences.isReceiveBagGiftSuccess()) {
                RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<PsmPluginImpl>()?.lastOrNull()?.playGiftAnimation()
            }
        }
        dialog.show()
    }

    /** 编辑群公告 */
    fun showEditAnnouncement(roomId: String, content: String) {
        ensureActivity()
        val dialog = LiveRoomEditAnnouncementDialog(activity)
        dialog.setContent(content)
        // The edited text is sent for the roomId given by the caller, not the one read from the
        // view model.
        dialog.onClickSend = {
            val request = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()?.updateAnnouncement(roomId, it)
            request?.withLoadingAndToastActivity(activity)
        }
        dialog.show()
    }

    /** 麦位MINI卡 */
    fun showMemberInfo(item: MiniInfo) {
        // Every card action that acts as the viewer (at, add friend, gift, message) is wrapped in
        // requireLogin; the admin, mic, kick and homepage handlers are not.
        LiveRoomMemberInfoDialog(activity).also { dlg ->
            dlg.miniInfo.value = item
            dlg.clickAt = {
                requireLogin(RoomMemberClickLogger(it))
            }
            dlg.addFriend = {
                requireLogin {
                    // On the viewer's own card, add friend does nothing, with no dialog and no
                    // report.
                    if (it.uid != UserPreferences.getUser()?.userId) {
                        showFriendRequestDialog(it)
                        RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<RoomStatsReporter>()?.lastOrNull()
                            ?.reportMinicardAddFriend(it.uid)
                    }
                }
            }
            dlg.sendGift = {
                requireLogin {
                    //需要构建个假的对象
                    val member = LiveRoomMember().apply {
                        uid = it.uid
                        nickname = it.nickName
                        headimgurl = it.url
                    }
                    val roomInfo = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()?.roomInfo?.value ?: return@requireLogin
                    LiveRoomGiftActivityCreator.create(roomInfo.numId).receiver(member)
                        .start(AppGlobals.appContext)
                    // Two reports follow each gift tap: the minicard send-gift report and
                    // reportOpenGift(1).
                    RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<RoomStatsReporter>()?.lastOrNull()?.reportMinicardSendGift(it.uid)
                    //增加统计 打开礼物麦位
                    RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<RoomStatsReporter>()?.lastOrNull()
                        ?.reportOpenGift(1)
                }
            }
            dlg.message = {
                requireLogin {
                    RongCloudManager.startPrivateConversation(activity, it.uid, it.nickName)
                }
            }
            // These three handlers keep the card's item; only MemberRoleDialogHandler writes back
            // to it, setting userType after a role change.
            dlg.changeAdmin =
                MemberRoleDialogHandler(dlg,this,item)
            dlg.closeMic = RemoveMicHandler(dlg,this,item)
            dlg.clickKick = KickDialogLauncher(this,item)
            dlg.clickHead = HomepageOpener
        }.show()
    }

    /** 网络异常 */
    fun showNetError(roomId: String, roomPw: String) {
        // Retry re-enters with the same room id and password; cancel finishes the activity.
        NetErrorDialog(activity).also { dlg ->
            dlg.clickRetry = {
                RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()?.enterRoom(roomId, roomPw)
            }
            dlg.clickCancel = {
                activity.finish()
            }
        }.show()
    }

    fun onMicClick(item: HomeRoomInfo, isMyself: Boolean, isLock: Boolean, view: View, pos: Int) {
        // The mic popup is built only after login; MicDialogAction receives isMyself as isHost and
        // isLock as isEnabled.
        requireLogin(MicDialogAction(this,isMyself,isLock,item,pos,view))
    }

    /** 添加密码 */
    fun showPasswordInput(view: View, locked: Boolean, pwd: String) {
        // dialogShowing is set before the popup opens and cleared only in onDismiss, so calls made
        // while the popup is up are ignored.
        if (!dialogShowing) {
            dialogShowing = true
            RoomOwnerMorePopup(activity).also { dlg ->
                dlg.onFirstAction = ThemeClickHandler
                // The second action removes or adds the room password, depending on locked.
                dlg.onSecondAction = RoomLockAction(dlg,this,locked,pwd,view)
                dlg.onDismiss = {
                    dialogShowing = false
                }
            }.showLockMenu(view, locked)
        }
    }

    /** 发送房间公告 */
    fun showRoomNotification() {
        val dialog = RoomNotificationDialog(activity)
        // The day is saved as soon as the dialog opens, before anything is sent.
        RoomPreferences.saveRoomPushNotificationDay()
        dialog.clickSend = NotificationConfirmHandler(dialog,this)
        dialog.show()
    }

    /** 余额不足, 需要充值 */
    fun showNoCoinDialog() {
        val dialog = CommonDialog(activity)
        dialog.setTitle(getString(R.string.notice))
        dialog.setContent(getString(R.string.live_room_no_enough_coin))
        dialog.setConfirm(getString(R.string.live_room_recharge))
        dialog.setCancelVisible(true)
        // Confirm opens the wallet with source "room" and reports "1"; cancel reports "0".
        dialog.onClickConfirm = {
            WalletActivityCreator.create("room")
                .start(AppGlobals.appContext)
            RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<RoomStatsReporter>()?.lastOrNull()?.reportNoMoney("1")
        }
        dialog.onClickCancel = {
            RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<RoomStatsReporter>()?.lastOrNull()?.reportNoMoney("0")
        }
        dialog.show()
    }

    fun showPopularValueActions() {
        // Only admins get this dialog; a non-admin or missing room info returns silently.
        val roomInfo = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()?.roomInfo?.value ?: return
        if (!roomInfo.isAdmin) return
        val dialog = CustomDialog(activity)
        dialog.setTitle(getString(R.string.live_room_confirm_game_action))
        dialog.setConfirm(getString(R.string.reset))
        dialog.setCancel(getString(R.string.turn_off))
        dialog.setDismissOnTouchOutside(true)
        // Confirm resets the charm game and cancel stops it, each with its own success toast.
        dialog.onClickConfirm = {
            sendGameAction(
                CHARM,
                RESET,
                null,
                getString(R.string.live_room_reset_popular_value_success)
            )
        }
        dialog.onClickCancel = {
            sendGameAction(
                CHARM,
                STOP,
                null,
                getString(R.string.live_room_turn_of_popular_value_success)
            )
        }
        dialog.show()
    }

    /** 鲨鱼 */
    fun showSharkBiteDialog(fromMenu:Boolean = false) {
        val repository = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()
        val roomId = repository?.roomInfo?.value?.numId ?: ""
        val isAdmin = repository?.roomInfo?.value?.isAdmin ?: false
        // The game is read from FloatRoomManager before resetFlags; a stopped game is cleared from
        // the manager but still passed to the dialog this one time.
        val gameInfo = FloatRoomManager.getSharkBite()
        FloatRoomManager.resetFlags()
        if (gameInfo?.act == STOP) FloatRoomManager.setSharkBite(null)
        // With no game running, only an admin continues, to start one.
        if (gameInfo == null && !isAdmin) return
        if (sharkBiteDialog != null && sharkBiteDialog?.isShowing == true) return
        var participants : ArrayList<Participant>? = null
        // Participants are built only when an admin opens a new game. They come from the mic
        // members with a non-blank uid, so [a, "", b] gives two participants; with no
        // LiveRoomViewModel the list is null.
        if (gameInfo == null && isAdmin) {
            participants = arrayListOf()
            participants = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel>()?.lastOrNull()
                ?.micMembers
                ?.value
                ?.filter {
                    it.uid.isNotBlank()
                }
                ?.mapTo(ArrayList()) {
                    Participant().apply {
                        uid = it.uid
                        nickname = it.nickname
                        headimgurl = it.headimgurl
                    }
                }
        }
        // A new dialog is created on each call and replaces the reference; fromMenu is true when
        // it is opened from the function menu.
        sharkBiteDialog = SharkBiteDialog(activity,fromMenu).also { it.setRoomId(roomId) }
        sharkBiteDialog?.updateGameState(gameInfo, participants)
        sharkBiteDialog?.show()
    }

    fun showTakePhotoDialog() {
        TakePhotoDialog(activity).also {
            // Camera and album reach the activity only when it is a LiveRoomActivity; otherwise
            // the tap does nothing.
            it.clickCamera = {
                (activity as? LiveRoomActivity)?.takePhoto()
                ElseBlock()
            }
            it.clickAlbum = {
                (activity as? LiveRoomActivity)?.pickImage()
                ElseBlock()
            }
        }.show()
    }

    fun showThemeDialog(roomId: String, data: List<LiveRoomBg>) {
        val dialog = LiveRoomThemeDialog(activity)
        // toList gives the dialog its own list, separate from the caller's.
        dialog.updateData(data.toList(),roomId)
        dialog.show()
    }

    fun addAristocracy(aristocracy: List<Aristocracy>) {
        // Appending then triggering the loop is enough: if an upgrade is already showing, the call
        // returns and the queued entries wait for its dismissal.
        aristocracyQueue.addAll(aristocracy)
        showNextAristocracyUpgrade()
    }

    /** 准备 */
    fun requestMicPermission(pos: Int) {
        // Only after RECORD_AUDIO is granted does the user take the mic, through inviteUser for
        // roomInfo.userId at pos; denial, or no room info, sends and reports nothing.
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        activity.checkPermissions(
            permissions,
            getString(R.string.please_open_mic)
        ) { allGranted: Boolean ->
            if (allGranted == true) {
                val repository = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()
                val roomInfo = repository?.roomInfo?.value
                if (roomInfo != null) {
                    val request = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel>()?.lastOrNull()?.inviteUser(
                        roomInfo.numId,
                        roomInfo.userId,
                        pos
                    )
                    request?.withLoadingAndToastActivity(activity)
                    RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<RoomStatsReporter>()?.lastOrNull()
                        ?.reportTakeMic(pos)
                }
            }
        }
    }

    /** 禁止进入房间 */
    fun showBanDialog() {
        // The float window is switched before the dialog appears; the dialog cannot be cancelled
        // or dismissed by touch, so confirm, which finishes the activity, is the only way out.
        FloatRoomManager.toggleFloat(false, true)
        val dialog = CommonDialog(activity)
        dialog.setTitle(getString(R.string.notice))
        dialog.setContent(getString(R.string.live_room_ban_room))
        dialog.setConfirm(getString(R.string.live_room_back_home))
        dialog.setCancelable(false)
        dialog.setDismissOnTouchOutside(false)
        dialog.setCancelVisible(false)
        dialog.onClickConfirm = {
            activity.finish()
        }
        dialog.show()
    }
    /** 关闭人气值 */
    fun showTurnOffPopular() {
        // Uses the same admin gate as showPopularValueActions.
        val roomInfo = RoomObserverRegistry.registry.getObservers(vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()?.roomInfo?.value ?: return
        if (!roomInfo.isAdmin) return
        val dialog = CommonDialog(activity)
        dialog.setTitle(getString(R.string.live_room_confirm_game_action))
        dialog.setContent(getString(R.string.live_room_turn_off_popular_value))
        dialog.setConfirm(getString(R.string.confirm))
        dialog.setDismissOnTouchOutside(true)
        dialog.onClickConfirm = {
            sendGameAction(
                CHARM,
                STOP,
                null,
                getString(R.string.live_room_turn_of_popular_value_success)
            )
        }
        dialog.show()
    }

    fun showJoinMicPrompt(pos: Int) {
        // After login, confirm only tracks "room_click_attention" with the mic position; no mic
        // request is sent.
        requireLogin {
            val dialog = CommonDialog(activity)
            dialog.setTitle(getString(R.string.live_room_only_member_can_mic))
            dialog.setConfirm(getString(R.string.live_room_ready_join))
            dialog.setDismissOnTouchOutside(true)
            dialog.onClickConfirm = {
                ServiceBus.track("room_click_attention", pos)
            }
            dialog.show()
        }
    }
    fun showEnterError(msg : String? = null) {
        val dialog = CommonDialog(activity)
        dialog.setTitle(getString(R.string.notice))
        // A null msg falls back to the default enter-error text; any non-null msg is shown as
        // given.
        if (msg != null) {
            dialog.setContent(msg)
        } else {
            dialog.setContent(getString(R.string.live_room_enter_error))
        }

        dialog.setConfirm(getString(R.string.live_room_back_home))
        dialog.setCancelable(false)
        dialog.setDismissOnTouchOutside(false)
        dialog.setCancelVisible(false)
        dialog.onClickConfirm = {
            activity.finish()
        }
        dialog.show()
    }
    /**
     * game and act values passed to playGame through sendGameAction.
     */
    companion object {
        const val CHARM = "charm"    // 人气值
        const val START = "start" // 开启
        const val RESET = "reset" // 重置
        const val STOP = "stop"   // 关闭
    }


    /**
     * Builds and shows the mic operation popup for one seat; operate level 2 is used for the host
     * flag, 1 for room admins and 0 for anyone else.
     */
    private class MicDialogAction(
        private val plugin: DialogPluginImpl,
        private val isHost: Boolean,
        private val isEnabled: Boolean,
        private val roomInfo: HomeRoomInfo,
        private val micIndex: Int,
        private val anchor: View
    ) : () -> Unit {
        override fun invoke() {
            val popup = MicOperatePopup(plugin.activity)
            if (isHost) {
                popup.updateOperates(2, isEnabled)
            } else {
                popup.updateOperates(
                    if (roomInfo.isAdmin) 1 else 0,
                    isEnabled
                )
            }
            popup.operateListener = {
                when (it.type) {
                    MicOperateType.TAKE_MIC -> plugin.requestMicPermission(micIndex)

                    MicOperateType.LEAVE_MIC -> {
                        // Leaving goes through the confirm dialog when the last PsmPluginImpl
                        // reports keyboardOpen, and straight to closeMic otherwise.
                        val psm = RoomObserverRegistry.registry.getObservers(plugin.vmId)
                            ?.lastOrNull { observer -> observer is PsmPluginImpl } as PsmPluginImpl?
                        val imeOpen = psm?.keyboardOpen?.get() ?: false
                        if (imeOpen) plugin.showLeaveMicDialog(micIndex)
                        else plugin.closeMic(micIndex)
                    }

                    MicOperateType.LOCK_MIC -> plugin.lockMic(micIndex)
                    MicOperateType.UNLOCK_MIC -> plugin.unlockMic(micIndex)
                    else -> {
                    }
                }
            }
            popup.showBelow(anchor)
        }
    }

    /**
     * A locked room opens the unlock dialog, whose confirm sends "remove" with an empty password.
     * An unlocked room opens the password dialog from the PwdDialogOps delegate, which sends "add"
     * with the entered password.
     */
    private class RoomLockAction(
        private val popup: RoomOwnerMorePopup,
        private val plugin: DialogPluginImpl,
        private val isLocked: Boolean,
        private val password: String,
        private val anchor: View?
    ) : () -> Unit {
        override fun invoke() {
            if (isLocked) {
                val dialog = LiveRoomUnlockDialog(popup.activity, password)
                dialog.setOnClickConfirm {
                    (RoomObserverRegistry.registry.getObservers(plugin.vmId)
                        ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)
                        ?.setRoomPassword("remove", "")
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                plugin.showPwdDialog(popup.activity, true) {
                    (RoomObserverRegistry.registry.getObservers(plugin.vmId)
                        ?.lastOrNull { observer -> observer is LiveRoomViewModel2 } as LiveRoomViewModel2?)
                        ?.setRoomPassword("add", it)
                }
            }
        }
    }


    /** 功能菜单: 人气值, 音乐, 推送, 鲨鱼 */
    private class FunctionSelectionHandler(
        private val dialog: RoomFunctionDialog,
        private val popularOpen: Boolean,
        private val plugin: DialogPluginImpl
    ) : (RoomFilterState) -> Unit {
        /**
         * The menu closes before the chosen action runs; any category not listed does nothing
         * beyond the dismiss.
         */
        override fun invoke(state: RoomFilterState) {
            dialog.dismiss()
            when (state.category) {
                // With popularOpen, the reset and turn-off choices are offered; otherwise the
                // start dialog opens.
                RoomCategory.POPULAR -> if (popularOpen) plugin.showPopularValueActions() else plugin.showPopularValueDialog()
                RoomCategory.MUSIC -> MusicPlayListDialog(plugin.activity).showDialog()
                RoomCategory.PUSH -> plugin.showRoomNotification()
                RoomCategory.SHARK -> plugin.showSharkBiteDialog(true)
            }
        }
    }

    /** 头像: 个人主页 */
    private object HomepageOpener : (MiniInfo) -> Unit {
        override fun invoke(info: MiniInfo) {
            HomepageActivityCreator.create(info.uid).start(AppGlobals.appContext)
        }
    }

    /** 踢出房间 */
    private class KickDialogLauncher(
        private val plugin: DialogPluginImpl,
        private val item: MiniInfo
    ) : (MiniInfo) -> Unit {
        /**
         * Acts on the info passed in by the card; with no view model or room id it returns before
         * showing the dialog.
         */
        override fun invoke(info: MiniInfo) {
            val vm = RoomObserverRegistry.registry.getObservers(plugin.vmId)
                ?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull() ?: return
            val roomId = vm.roomInfo.value?.numId ?: return
            // The kick-out dialog's check puts the member out for good (the room's blacklist).
            val dialog = KickUserOutRoomDialog(plugin.activity)
            // The checked state maps to 1 and unchecked to 0 in muteUser; the report and dismiss
            // run at once, without waiting for the request.
            dialog.onClickConfirm = { forever ->
                vm.muteUser(roomId, info.uid, if (forever) 1 else 0).withLoadingAndToastActivity(plugin.activity)
                RoomObserverRegistry.registry.getObservers(plugin.vmId)?.filterIsInstance<RoomStatsReporter>()?.lastOrNull()
                    ?.reportSetOutRoom(info.uid)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /** 设置/取消管理员 */
    private class MemberRoleDialogHandler(
        private val dialog: LiveRoomMemberInfoDialog,
        private val plugin: DialogPluginImpl,
        private val item: MiniInfo
    ) : (MiniInfo, Boolean) -> Unit {
        /**
         * setAdmin2 or removeAdmin2 runs on the plugin's RoomController. On success item.userType
         * becomes 2 or 3, the same values AdminPushHandler writes. The report is sent at once,
         * whatever the request's outcome.
         */
        override fun invoke(info: MiniInfo, set: Boolean) {
            val roomId = RoomObserverRegistry.registry.getObservers(plugin.vmId)
                ?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()?.roomInfo?.value?.numId ?: return
            val request = if (set) plugin.repository.setAdmin2(roomId, info.uid) else plugin.repository.removeAdmin2(roomId, info.uid)
            // A fresh Live serves only as the bind target; its value is not read here.
            request.bindFlow(Live<EmptyModel>())
                .onSuccess { item.userType = if (set) 2 else 3 }
                .launchIn(plugin.scope)
                .withLoadingAndToastActivity(plugin.activity)
            RoomObserverRegistry.registry.getObservers(plugin.vmId)?.filterIsInstance<RoomStatsReporter>()?.lastOrNull()
                ?.reportSetAdmin(info.uid, if (set) "1" else "0")
        }
    }

    /** 房间推送通知 */
    private class NotificationConfirmHandler(
        private val dialog: RoomNotificationDialog,
        private val plugin: DialogPluginImpl
    ) : () -> Unit {
        /**
         * pushRoom runs without the loading and toast wrapper; with no view model nothing is sent.
         */
        override fun invoke() {
            RoomObserverRegistry.registry.getObservers(plugin.vmId)
                ?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()?.pushRoom()
        }
    }

    /** 抱下麦 */
    private class RemoveMicHandler(
        private val dialog: LiveRoomMemberInfoDialog,
        private val plugin: DialogPluginImpl,
        private val item: MiniInfo
    ) : (MiniInfo) -> Unit {
        /**
         * Takes the member off the mic with kickUser on the LiveRoomViewModel2, whereas closeMic
         * calls kickUser on the LiveRoomViewModel.
         */
        override fun invoke(info: MiniInfo) {
            val roomId = RoomObserverRegistry.registry.getObservers(plugin.vmId)
                ?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()?.roomInfo?.value?.numId ?: return
            RoomObserverRegistry.registry.getObservers(plugin.vmId)?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()
                ?.kickUser(roomId, info.uid)
                ?.withLoadingAndToastActivity(plugin.activity)
            RoomObserverRegistry.registry.getObservers(plugin.vmId)?.filterIsInstance<RoomStatsReporter>()?.lastOrNull()
                ?.reportSetMicDown(info.uid)
        }
    }

    /** @ 成员 */
    private class RoomMemberClickLogger(private val info: MiniInfo) : () -> Unit {
        override fun invoke() {
            // Posts the tapped member on the bus under "room_click_at".
            LiveEventBus.post("room_click_at", info)
        }
    }

    /** 主题 */
    private object ThemeClickHandler : () -> Unit {
        override fun invoke() {
            // Posts true under "room_click_theme"; the popup itself opens no theme dialog.
            LiveEventBus.post("room_click_theme", true)
        }
    }
}
