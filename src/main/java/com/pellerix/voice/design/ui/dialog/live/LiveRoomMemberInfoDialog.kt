/*
 * Shows one live-room member's details and the actions the viewer may take on them, through a
 * data-binding layout that gets the dialog itself as its variable. The caller stores the member
 * with setMiniInfo and assigns whichever callbacks it needs. Each click action hands the stored
 * member to its callback and then dismisses. The helper functions read userType and myUserType to
 * choose the badge and to decide what to show.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import android.graphics.Color
import androidx.databinding.ViewDataBinding
import app.ListState
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.LiveRoomMemberInfoDialogBinding
import com.pellerix.voice.model.live.MiniInfo
import lib.basic.ui.dialog.BaseAhleenDialog
import vector.display.ConverterFactory
import vector.listener.ViewClickAction
import vector.listener.ViewListeners
import vector.network.image.CircleShaper

class LiveRoomMemberInfoDialog(context: Context) : BaseAhleenDialog(context) {

    /**
     * Every callback is optional: if it is null, the click still dismisses the dialog.
     */
    var clickHead: ((MiniInfo) -> Unit)? = null
    var changeAdmin: ((MiniInfo, Boolean) -> Unit)? = null
    var closeMic: ((MiniInfo) -> Unit)? = null
    var clickKick: ((MiniInfo) -> Unit)? = null
    var sendGift: ((MiniInfo) -> Unit)? = null
    var message: ((MiniInfo) -> Unit)? = null
    var addFriend: ((MiniInfo) -> Unit)? = null
    var clickAt: ((MiniInfo) -> Unit)? = null

    /**
     * Draws a white circular border whose width is 2 dp, converted by the display converter.
     */
    val circleShaper = CircleShaper(ConverterFactory.modeConverter().dp(2), Color.WHITE)

    // 成员信息
    var miniInfo = ListState<MiniInfo>()

    /**
     * This action and every one below read miniInfo.value with !!, so a click before setMiniInfo
     * has been called throws.
     */
    val onClickHead: ViewClickAction = ViewListeners.clickListener {
        clickHead?.invoke(miniInfo.value!!)
        dismiss()
    }

    val onClickAt: ViewClickAction = ViewListeners.clickListener {
        clickAt?.invoke(miniInfo.value!!)
        dismiss()
    }

    // Grants admin unless the member already is one (user type 2)
    val onClickSetAdmin = ViewListeners.clickListener {
        // Example: a member with userType 2 passes false, which revokes admin; userType 0 passes
        // true, which grants it.
        changeAdmin?.invoke(miniInfo.value!!, miniInfo.value!!.userType != 2)
        dismiss()
    }

    val onClickCloseMic = ViewListeners.clickListener {
        closeMic?.invoke(miniInfo.value!!)
        dismiss()
    }

    val onClickKick = ViewListeners.clickListener {
        clickKick?.invoke(miniInfo.value!!)
        dismiss()
    }

    val onClickSendGift = ViewListeners.clickListener {
        sendGift?.invoke(miniInfo.value!!)
        dismiss()
    }

    val onClickMessage = ViewListeners.clickListener {
        message?.invoke(miniInfo.value!!)
        dismiss()
    }

    val onClickAddFriend = ViewListeners.clickListener {
        // On one's own card this tap does nothing, and the dialog stays open.
        if (miniInfo.value!!.isMine()) return@clickListener
        addFriend?.invoke(miniInfo.value!!)
        dismiss()
    }

    // User type 1 is the owner, 2 an admin, anything else a plain member
    fun getMemberBadge(item: MiniInfo) = when (item.userType) {
        1 -> R.drawable.shape_live_room_follower_owner
        2 -> R.drawable.shape_live_room_follower_admin
        else -> R.drawable.shape_live_room_follower_member
    }

    /**
     * Checks myUserType, the viewer's own role, not the shown member's userType.
     */
    fun isOwner(item: MiniInfo) = item.myUserType == 1

    fun hasDeviceId(item: MiniInfo) = UserPreferences.userToken.isNotBlank()

    fun hasCountry(item: MiniInfo) = item.country.isNotBlank()

    // Owners manage anyone, admins only plain members; never oneself
    fun canManageMember(item: MiniInfo): Boolean {
        // Here && binds tighter than ||. Example: an admin (myUserType 2) viewing an admin gets
        // false, while an owner viewing an admin gets true unless the member's uid is the current
        // user's id.
        return (item.myUserType == 1
                || item.myUserType == 2
                && item.userType != 1
                && item.userType != 2)
                && item.uid != UserPreferences.user?.userId
    }

    /**
     * Passes the dialog in as the binding variable, so the layout can reach its click actions and
     * helper functions.
     */
    override fun createBinding(): ViewDataBinding {
        return LiveRoomMemberInfoDialogBinding.inflate(layoutInflater, this, false).also {
            it.dialog = this
        }
    }

    /**
     * Must run before any button is used, because every click action dereferences this value.
     */
    fun setMiniInfo(info: MiniInfo) {
        miniInfo.value = info
    }

}
