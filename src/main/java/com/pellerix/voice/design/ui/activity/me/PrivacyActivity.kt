/*
 * Shows the privacy settings screen and binds it to PrivacySettingViewModel through data binding.
 * Clicks on the switch or the room-track row start view-model updates. The results arrive through
 * privacyResult and typeResult, whose observers update the view-model state, show a success toast
 * and write the new value into the user stored in UserPreferences.
 */
package com.pellerix.voice.design.ui.activity.me

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.PrivacyBinding
import com.pellerix.voice.design.ui.dialog.me.FollowRoomDialog
import com.pellerix.voice.design.viewModel.me.PrivacySettingViewModel
import com.pellerix.voice.ext.addBackBlackIcon
import inject.annotation.creator.Creator
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.withLoadingAndToastActivity
import lib.pellerix.spans.withToast
import lib.ahleen.ui.activity.BaseActivity
import lib.pellerix.view.showToastText
import vector.listener.ViewListeners
import vector.util.BitmapHelper2

@Creator
class PrivacyActivity:BaseActivity<PrivacySettingViewModel>() {

    override fun recycle() {
        bindObservers()
    }
    private fun bindObservers(){
        // Falls back to an empty string when the user, its settingInfo or its roomTrack is
        // missing.
        viewModel.updateTypeText(UserPreferences.user?.settingInfo?.roomTrack?.roomTrack?:"")
        viewModel.privacyResult.observe(this){
            // the update went through, so the switch takes the sent state
            viewModel.checkedState.value = !(viewModel.checkedState.value?:false)
            showToastText(BitmapHelper2.getString(R.string.success))
            UserPreferences.user?.run {
                // Stores privacyLevel as beFriendVerify, which removeBackground later maps back to
                // the switch.
                beFriendVerify = viewModel.privacyLevel
                UserPreferences.saveUser(this)
            }
        }
        viewModel.typeResult.observe(this){
            viewModel.updateTypeText(viewModel.selectedType)
            showToastText(BitmapHelper2.getString(R.string.success))
            UserPreferences.user?.run {
                // If settingInfo or its roomTrack is null, this assignment is skipped, but the
                // user is still saved.
                settingInfo?.roomTrack?.
                roomTrack = viewModel.selectedType
                UserPreferences.saveUser(this)
            }
        }
    }

    override fun createBinding(): ViewDataBinding = PrivacyBinding.inflate(layoutInflater).apply {
        privacyActivity = this@PrivacyActivity
        viewModel = this@PrivacyActivity.viewModel
    }

    override fun removeBackground() {
        // The switch is on only when beFriendVerify is exactly 2, so a missing user leaves it off.
        viewModel.checkedState.value = UserPreferences.user?.beFriendVerify==2
    }

    override fun resetState() {
        navBar.background = BitmapHelper2.drawables.getDrawable(this, R.drawable.shape_common_nav_bar_bg)
        navBar.addBackBlackIcon(this)
        navBar.start.setTitle(R.string.privacy,this,true)
    }

    val checkClickAction = ViewListeners.clickListener{
        // Sends the switch's current state. checkedState itself changes only when privacyResult
        // reports success.
        viewModel. updatePrivacy(viewModel.checkedState.value?:false).withLoadingActivity(this).withToast()
    }

    val roomTrackClickAction =  ViewListeners.clickListener{
        // Read at click time, so the dialog opens on the value the typeResult observer last saved.
        val roomTrack = UserPreferences.user?.settingInfo?.roomTrack?.roomTrack?:""
        val followRoomDialog =  FollowRoomDialog(this,roomTrack)
        // The type chosen in the dialog goes to updateType. The stored user changes only once
        // typeResult emits.
        followRoomDialog.clickSave = {
            followRoomDialog.dismiss()
            viewModel. updateType(it).withLoadingAndToastActivity(this)
        }
        followRoomDialog.show()
}
}
