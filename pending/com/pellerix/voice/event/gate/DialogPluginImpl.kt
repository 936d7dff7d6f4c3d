package com.pellerix.voice.event.gate

import android.view.View
import com.pellerix.voice.design.ui.dialog.live.LiveRoomUnlockDialog
import com.pellerix.voice.design.ui.dialog.live.MicOperatePopup
import com.pellerix.voice.design.ui.dialog.live.RoomOwnerMorePopup
import com.pellerix.voice.design.ui.dialog.live.pwd.showPwdDialog
import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.model.live.MicOperateType

/**
 * Each private action finds its room's collaborators through ObserverHubHolder.hub by viewModelId
 * and takes the last matching observer.
 */
class DialogPluginImpl : DialogOperate() {

    private inner class MicDialogAction(
        private val isHost: Boolean,
        private val isEnabled: Boolean,
        private val roomInfo: HomeRoomInfo,
        private val micIndex: Int,
        private val anchor: View
    ) {
        fun showMicDialog() {
            val popup = MicOperatePopup(activity)
            // The host always gets operate set 2. Other users get 1 when roomInfo.isAdmin is true,
            // otherwise 0.
            if (isHost) {
                popup.updateOperates(2, isEnabled)
            } else {
                popup.updateOperates(
                    if (roomInfo.isAdmin) 1 else 0,
                    isEnabled
                )
            }
            popup.setOperateListener {
                when (it.type) {
                    MicOperateType.TAKE_MIC -> requestMicPermission(micIndex)

                    MicOperateType.LEAVE_MIC -> {
                        // If no PsmPluginImpl is registered or its keyboard state is null, the
                        // keyboard counts as closed and the mic is closed at once.
                        val psm = ObserverHubHolder.hub.getObservers(viewModelId)
                            ?.lastOrNull { observer -> observer is PsmPluginImpl } as PsmPluginImpl?
                        val imeOpen = psm?.keyboardOpen?.get() ?: false
                        if (imeOpen) promptLeaveMic(micIndex)
                        else closeMicOf(micIndex)
                    }

                    MicOperateType.LOCK_MIC -> lockMicOf(micIndex)
                    MicOperateType.UNLOCK_MIC -> unlockMicOf(micIndex)
                    else -> {
                    }
                }
            }
            popup.showBelow(anchor)
        }
    }

    private inner class RoomLockAction(
        private val popup: RoomOwnerMorePopup,
        private val isLocked: Boolean,
        private val password: String,
        private val anchor: View?
    ) {
        fun showRoomLockDialog() {
            // A locked room offers unlocking. An unlocked room asks for a new password instead.
            if (isLocked) {
                val dialog = LiveRoomUnlockDialog(popup.activity, password)
                // Confirming sends "remove" with an empty password, then dismisses the dialog even
                // when no LiveRoomViewModel2 is registered.
                dialog.setOnClickConfirm {
                    (ObserverHubHolder.hub.getObservers(viewModelId)
                        ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)
                        ?.enterRoomWithPwd("remove", "")
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                // The entered password is sent with "add". Nothing is sent if the room has no
                // LiveRoomViewModel2.
                this@DialogPluginImpl.showPwdDialog(popup.activity, true) {
                    (ObserverHubHolder.hub.getObservers(viewModelId)
                        ?.lastOrNull { observer -> observer is LiveRoomViewModel2 } as LiveRoomViewModel2?)
                        ?.enterRoomWithPwd("add", it)
                }
            }
        }
    }
}
