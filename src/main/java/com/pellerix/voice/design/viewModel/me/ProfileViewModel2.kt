/*
 * Backs the profile page by keeping observable display strings in step with the current user.
 * refreshUser fills them from the user cached in UserPreferences. observeUser fetches fresh info,
 * and applyUserInfo fills the same fields, copies that data into the cached user and saves it.
 * Check-in and task info are fetched separately into checkInResult and taskInfo. Both user paths
 * also push the nickname and avatar to RongCloudManager.
 */
package com.pellerix.voice.design.viewModel.me

import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.NullableString
import app.ObservableBoolean
import app.analytics.AnalyticsEvent
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.data.remote.TaskRepository
import com.pellerix.voice.model.User
import com.pellerix.voice.model.task.CheckInSuccess
import com.pellerix.voice.model.task.TaskInfo
import com.pellerix.voice.profile.ProfileRepository
import com.lib.im.RongCloudManager
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.pellerix.spans.withError
import vector.viewmodel.BaseViewModel
import vector.display.ConverterFactory
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType
import vector.util.BitmapHelper2
import vector.util.SystemBarSizes
import vector.util2.IntSize

/**
 * ViewModel for user profile, including user info, check-in, and task.
 */
class ProfileViewModel2 : BaseViewModel() {

    private val userRepository = ProfileRepository()
    val userInfo = Live<User>()
    val headImgUrl = NullableString()
    val nickname = NullableString()
    val idText = NullableString()
    val coinCount = NullableString()
    val aristocracyName = NullableString()
    /**
     * The count fields start at "0" and resetFields returns them to "0", while coinCount resets to
     * an empty string.
     */
    val visitorCount = NullableString("0")
    val followCount = NullableString("0")
    val fansCount = NullableString("0")
    val extraText = NullableString()
    val showSalary = ObservableBoolean(false)
    val hideSalary = ObservableBoolean(true)

    private val checkInRepository = TaskRepository()
    val checkInResult = Live<CheckInSuccess>()
    val taskInfo = Live<TaskInfo>()

    // UI layout params
    val imageClient by lazy { CircleShaper(ConverterFactory.getInstance().dpToPx(3), Color.WHITE) }
    /**
     * Square 86dp avatar size, converted to pixels once when the view model is created.
     */
    val avatarSize = IntSize(ConverterFactory.getInstance().dpToPx(86), ConverterFactory.getInstance().dpToPx(86))
    val imageScaleType = ImageScaleType.CENTER_CROP
    /**
     * Status bar height plus 20dp of padding, in pixels.
     */
    val statusBarHeight = SystemBarSizes.getStatusBarHeight() + ConverterFactory.getInstance().dpToPx(20)

    // Tracks
    fun trackWalletClick() {
        AnalyticsEvent("btn_wallet").putParam("times", "1")
    }

    fun trackMeClick() {
        AnalyticsEvent("btn_me").putParam("times", "1")
    }

    // Refresh UI from cached user
    fun refreshUser() {
        // Without a cached user, nothing changes.
        val user = UserPreferences.getUser() ?: return
        headImgUrl.value = user.headimgurl
        nickname.value = user.nickname
        // The id label is rewritten only when showUid is non-null; otherwise the previous text
        // stays.
        user.showUid?.let { idText.value = BitmapHelper2.getString(R.string.id).format(it) }
        visitorCount.value = user.visitorNum
        fansCount.value = user.fansNum
        followCount.value = user.followsNum
        coinCount.value = user.coin
        // A blank name such as "  " shows the not-activated text. A null aristocracy leaves
        // aristocracyName untouched.
        user.aristocracy?.let { aristocracy ->
            aristocracyName.value = if (aristocracy.name.isBlank()) {
                BitmapHelper2.getString(R.string.not_activated_yet)
            } else {
                aristocracy.name
            }
        }
        RongCloudManager.refreshUserInfo(user.rongCloudId, user.nickname, Uri.parse(user.headimgurl))
    }

    // Observe check-in
    fun observeCheckIn() = checkInRepository.checkIn().bindFlow(checkInResult)
        .binderOnProcessor(viewModelScope)

    // Reset fields
    fun resetFields() {
        // Clears the displayed profile; aristocracyName, extraText and hideSalary keep their
        // values.
        headImgUrl.value = ""
        nickname.value = ""
        idText.value = ""
        visitorCount.value = "0"
        fansCount.value = "0"
        followCount.value = "0"
        coinCount.value = ""
        showSalary.value = false
    }

    // Observe task info
    fun observeTaskInfo() = checkInRepository.getGlobalTaskInfo().bindFlow(taskInfo)
        .binderOnProcessor(viewModelScope)

    // Observe user info
    fun observeUser() = userRepository.getCurrentUserInfo().bindFlow(userInfo)
        .binderOnProcessor(viewModelScope)
        .withChange { applyUserInfo(it) }
        .withError()

    private fun applyUserInfo(info: User?) {
        // Null emissions are ignored, so the fields and the cache stay as they were.
        info ?: return
        // Update UI fields
        headImgUrl.value = info.headimgurl
        nickname.value = info.nickname
        visitorCount.value = info.visitorNum
        fansCount.value = info.fansNum
        followCount.value = info.followsNum
        coinCount.value = info.coin
        showSalary.value = info.getShowSalary()
        info.showUid?.let { idText.value = BitmapHelper2.getString(R.string.id).format(it) }
        // Unlike refreshUser, this tests isEmpty, so a blank name like "  " is shown as is. An
        // empty name, a null aristocracy or a null name all give the not-activated text.
        aristocracyName.value =
            if (info.aristocracy?.name?.isEmpty() == true) BitmapHelper2.getString(R.string.not_activated_yet)
            else info.aristocracy?.name ?: BitmapHelper2.getString(R.string.not_activated_yet)

        // Update user cache
        UserPreferences.getUser()?.apply {
            showUid = info.showUid
            sex = info.sex
            visitorNum = info.visitorNum
            followsNum = info.followsNum
            fansNum = info.fansNum
            level = info.level
            birthday = info.birthday
            constellation = info.constellation
            tags = info.tags
            countryName = info.countryName
            headimgurl = info.headimgurl
            nickname = info.nickname
            intr = info.intr
            coin = info.coin
            beFriendVerify = info.beFriendVerify
            // country is the only field kept when the fresh value is null; every other field is
            // overwritten even with null.
            info.country?.let { country = it }
            aristocracy = info.aristocracy
            settingInfo = info.settingInfo
            UserPreferences.saveUser(this)
        }

        RongCloudManager.refreshUserInfo(info.rongCloudId, info.nickname, Uri.parse(info.headimgurl))
    }
}
