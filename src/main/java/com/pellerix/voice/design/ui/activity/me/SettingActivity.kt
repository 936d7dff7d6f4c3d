/*
 * Settings screen whose click handlers are public fields, so the layout bound in createBinding can
 * attach them to its rows. The reminder toggle runs in two stages. remindItem sends the current
 * value through the view model, and the switchResult observer set up in recycle flips the shown
 * state and saves it into the stored user. Cache and chat clearing act only after the user
 * confirms a CommonDialog. Logout ends the room and IM sessions, clears local user data and closes
 * the screen.
 */
package com.pellerix.voice.design.ui.activity.me

import android.view.View
import androidx.databinding.ViewDataBinding
import app.emoji.StoragePaths
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.SettingBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.db.Db
import com.pellerix.voice.design.viewModel.me.SwitchViewModel
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.room.gift.RoomActions
import com.lib.im.ImManager
import com.lib.im.RongCloudManager
import f.m.feature.loader.ServiceLocator
import inject.annotation.creator.Creator
import java.io.File
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.withToast
import lib.ahleen.ui.activity.BaseActivity
import lib.ahleen.ui.dialog.CommonDialog
import lib.pellerix.view.showToastText
import vector.ext.openActivity
import vector.listener.ViewListeners
import vector.util.FileUtils
import vector.util.BitmapHelper2

/**
 * 设置
 */
@Creator
class SettingActivity : BaseActivity<SwitchViewModel>() {

    val privacyItem = ViewListeners.clickListener {
        PrivacyActivityCreator.create().start(this)
    }

    val remindItem = ViewListeners.clickListener {
        // The switch is not flipped here; a null value is sent as false, and only a success
        // reported through switchResult changes switchChecked.
        viewModel.updateSwitch(viewModel.switchChecked.value ?: false).withLoadingActivity(this).withToast()
    }

    val clearCacheItem = ViewListeners.clickListener {
        CommonDialog(this).apply {
            setTitle(BitmapHelper2.getString(R.string.clear_cache) + "?")
            setContent(R.string.clear_cache_warning)
            setConfirm(R.string.ok)
            onClickConfirm = {
                StoragePaths.getImagePath()?.run { FileUtils.deleteFile(File(this)) }
                StoragePaths.getGifPath()?.run { FileUtils.deleteFile(File(this)) }
                StoragePaths.getVideoPath()?.run { FileUtils.deleteFile(File(this)) }
            }
        }.showDialog()
    }

    val clearChatItem = ViewListeners.clickListener {
        CommonDialog(this).apply {
            setTitleRes(R.string.clear_all_chatting_records)
            setContent(R.string.clear_all_chatting_records_warning)
            setConfirm(R.string.ok)
            setDismissOnTouchOutside(true)
            onClickConfirm = {
                ActivityBus.post("clear_chat_record", true)
            }
        }.showDialog()
    }

    val aboutItem = ViewListeners.clickListener {
        openActivity(AboutActivity::class)
    }

    val logoutItem = ViewListeners.clickListener {
        ActivityBus.post("log_out", true)
        // The room and IM sessions end before UserPreferences and Db are cleared, so the room id
        // is still read while local data exists.
        logout()
        RongCloudManager.logout()
        UserPreferences.clear()
        Db.clear()
        finish()
    }

    override fun createBinding(): ViewDataBinding {
        return SettingBinding.inflate(layoutInflater).apply {
            activity = this@SettingActivity
            viewModel = this@SettingActivity.viewModel
        }
    }

    override fun recycle() {
        // The initial state is on only when remindFollowingLiving equals 1; a missing user or
        // settingInfo gives off.
        viewModel.switchChecked.value = UserPreferences.user?.settingInfo?.run { remindFollowingLiving == 1 }
                ?: false

        viewModel.switchResult.observe(this) {
            // The result value is not read; the shown state is inverted, so each success toggles
            // it once.
            viewModel.switchChecked.value = !(viewModel.switchChecked.value ?: false)
            showToastText(BitmapHelper2.getString(R.string.success))
            UserPreferences.user?.apply {
                // With no stored user nothing is saved; a null settingInfo skips the field but the
                // user is still saved.
                settingInfo?.remindFollowingLiving = viewModel.switchState
                UserPreferences.saveUser(this)
            }
        }
    }

    fun getLogoutVisibility(): Int {
        // The logout row is hidden when no token is stored.
        return if (UserPreferences.getUserToken().isEmpty()) View.GONE else View.VISIBLE
    }

    override fun resetState() {
        navBar.setBackground(BitmapHelper2.getDrawable(this, R.drawable.shape_common_nav_bar_bg))
        navBar.addBackBlackIcon(this)
        navBar.start.setTitle(R.string.settings, this, true)
    }

    private fun logout() {
        // The floating room is closed before the room exit call, which uses FloatRoomManager's
        // current room id.
        FloatRoomManager.toggleFloat(false, true)
        ImManager.logout()
        ServiceLocator.load(RoomActions::class.java).exitRoom(FloatRoomManager.getRoomNumId())
    }
}
