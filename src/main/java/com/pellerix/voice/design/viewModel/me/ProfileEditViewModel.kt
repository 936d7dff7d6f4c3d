/*
 * Holds the state of a profile edit screen as observable fields that the view binds to. init fills
 * these fields from the stored user, and the selection callbacks and text watchers update them.
 * save reads them back and, when saveEnabled is set, runs a three-step avatar upload: it requests
 * an upload target, uploads the file, then commits the image path. It then sends the profile
 * update. Each repository request is turned into a suspend call with suspendCoroutine, so the
 * steps run in order inside one coroutine. A gender must be chosen before saving, and the birthday
 * is kept as separate year, month and day strings.
 */
package com.pellerix.voice.design.viewModel.me

import android.view.View
import androidx.lifecycle.viewModelScope
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.live.UploadPic
import com.pellerix.voice.model.login.CountryCode
import com.pellerix.voice.model.me.TagContent
import com.pellerix.voice.profile.ProfileRepository
import com.pellerix.voice.viewmodel.BaseEditViewModel
import eth.binder.bind
import eth.binder.start
import eth.binder.unbind
import eth.model.Live
import app.NullableString
import app.ObservableBoolean
import app.ObservableList
import app.IntSelector
import app.analytics.AnalyticsEvent
import flow.lifecycle.binder
import flow.lifecycle.binderWith
import lib.ahleen.model.EmptyModel
import lib.pellerix.spans.withError
import lib.pellerix.view.showObjectToastText
import vector.listener.ViewListeners
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType
import vector.display.ConverterFactory
import vector.util2.IntSize
import vector.util.stringOf
import java.io.File
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProfileEditViewModel : BaseEditViewModel() {
    companion object {
        /**
         * Added to a character count to make counter text such as "12/200"; bioCounter starts at
         * "0/200" to match.
         */
        private const val COUNTER_SUFFIX = "/200"
    }

    val nickname = NullableString()
    /** Latest text typed into the field watched by [bioWatcher]. */
    var bio = ""
    val tagsVisibility = IntSelector()
    val imageOptions by lazy { CircleShaper() }

    val loading = ObservableBoolean()
    private val repository = ProfileRepository()
    val tags = ObservableList<TagContent>()
    val saveResult = Live<EmptyModel>()
    val maleChecked = ObservableBoolean(true)
    val femaleChecked = ObservableBoolean()
    /** When true, [save] uploads the image at [imageCachePath] as the new avatar. */
    val saveEnabled = ObservableBoolean()
    /**
     * Updated both by bioCounterWatcher while the user types and by init from the stored intro.
     */
    var bioCounter = NullableString("0/200")
    val birthdayHint = NullableString(stringOf(R.string.choose_your_birth))
    val countryLabel = NullableString(stringOf(R.string.choose_your_country))
    val intro = NullableString()
    /**
     * Counts the whole current text s, so 12 characters show "12/200"; it only displays the count
     * and does not limit input.
     */
    val bioCounterWatcher = ViewListeners.EditorFactory.textWatcher { s, _, _, _ ->
        bioCounter.value = s.length.toString() + COUNTER_SUFFIX
    }


    val bioWatcher = ViewListeners.EditorFactory.textWatcher { s, _, _, _ ->
        bio = s.toString()
    }

    /**
     * save treats a non-blank birthYear as the sign that a date was set, and joins month and day
     * without checking them.
     */
    var birthDay = ""
    var birthMonth = ""
    var birthYear = ""


    val agreementAccepted = ObservableBoolean(true)
    /**
     * Worked out again on every read from the two flags, so save and saveProfile both see the
     * current selection.
     */
    private val genderCodeValue get() = getGenderCode(maleChecked.get(), femaleChecked.get())

    var selectedCountry: CountryCode? = null
    /** Uploaded/preview avatar path from edit flow. */
    val imageCachePath = NullableString()

    val scaleType: ImageScaleType = ImageScaleType.CENTER_CROP
    /**
     * The same 106 dp value is converted for width and height, so the avatar area is square.
     */
    val imageSizes: IntSize = IntSize(
        ConverterFactory.create().dpToPx(106),
        ConverterFactory.create().dpToPx(106)
    )
    /** Avatar URL of the current user. */
    val headImgUrl = NullableString()

    // Female wins when both flags are set; 0 means no gender chosen.
    private fun getGenderCode(male: Boolean, female: Boolean) = when {
        female -> 2
        male -> 1
        else -> 0
    }

    /**
     * Bind saved profile fields into edit observables.
     */
    fun init() {
        // When no user is stored, every field keeps its initial value.
        UserPreferences.getUser()?.let { profile ->
            headImgUrl.value = profile.headimgurl
            nickname.value = profile.nickname

            // Codes 1 and 2 match those returned by getGenderCode; any other code clears both
            // flags.
            when (profile.sex) {
                1 -> {
                    maleChecked.value = true
                    femaleChecked.value = false
                }
                2 -> {
                    maleChecked.value = false
                    femaleChecked.value = true
                }
                else -> {
                    maleChecked.value = false
                    femaleChecked.value = false
                }
            }

            // The value is used only if it is non-empty, contains a dash and splits into exactly
            // three parts, read as year-month-day. For example, "1990-05-07" gives the hint
            // "07/05/1990", while "1990-05" leaves the defaults.
            profile.birthday?.takeIf { it.isNotEmpty() }?.takeIf {
                it.contains("-")
            }?.let {
                it.split("-").takeIf { birthDayElements ->
                    birthDayElements.size == 3
                }?.let { birthDayElements ->
                    birthYear = birthDayElements[0]
                    birthMonth = birthDayElements[1]
                    birthDay = birthDayElements[2]
                    birthdayHint.value = birthDay + "/" + birthMonth + "/" + birthYear
                }
            }

            profile.countryName?.takeIf { it.isNotEmpty() }?.let { countryName ->
                countryLabel.value = countryName
                // The flag is copied only when profile.country is non-null, and saveProfile later
                // sends it as the country.
                selectedCountry = CountryCode().apply {
                    name = countryName
                    profile.country?.let { flag = it }
                }
            }

            val selectedTagList = mutableListOf<TagContent>()

            // Stored tags are marked selected. tagsVisibility is GONE when tags exist and VISIBLE
            // when the list is null or empty, the same rule setTagsList uses.
            profile.tags?.takeIf { it.isNotEmpty() }?.let {
                for (tag in it) {
                    tag.isSelected = true
                    selectedTagList.add(tag)
                }
                tags.value = selectedTagList
                tagsVisibility.value = View.GONE
            } ?: run {
                tags.value = selectedTagList
                tagsVisibility.value = View.VISIBLE
            }

            profile.intr?.let {
                intro.value = it
                bioCounter.value = it.length.toString() + COUNTER_SUFFIX
            }
        }
    }

    fun onMaleSelected() {
        // Tapping male again clears it, and female is always cleared, so after this or
        // onFemaleSelected at most one flag is true.
        maleChecked.value = maleChecked.value != true
        femaleChecked.value = false
    }

    fun onFemaleSelected() {
        maleChecked.value = false
        femaleChecked.value = femaleChecked.value != true
    }

    fun onCountrySelected(data: CountryCode) {
        selectedCountry = data
        countryLabel.value = data.name
    }

    fun setBirthday(year: String, month: String, day: String) {
        birthYear = year
        birthMonth = month
        birthDay = day
        // The hint uses day/month/year order, like the one built in init.
        birthdayHint.value = day + "/" + birthMonth + "/" + birthYear
    }

    fun reportEditClick() {
        // Builds an event named btn_me_edit with the parameter times set to 1.
        AnalyticsEvent("btn_me_edit").apply {
            putParam("times", "1")
        }
    }

    fun save() {
        viewModelScope.launch {
            var birthdayString: String? = null
            // Year "1990", month "05" and day "07" give "1990-05-07"; a blank year sends null.
            if (birthYear.isNotBlank()) {
                birthdayString =
                    birthYear + "-" + birthMonth + "-" + birthDay
            }
            // Returns before loading is raised, so the spinner is not left on when this check
            // fails.
            if (genderCodeValue == 0) {
                showObjectToastText(stringOf(R.string.please_select_your_gender))
                return@launch
            }
            try {
                loading.value = true
                // The avatar path is committed only if an upload target arrives and uploadFile
                // reports success. The profile is saved whatever the avatar result is.
                if (saveEnabled.value == true) {
                    val uploadPic = requestUploadPic()
                    if (uploadPic != null) {
                        val success = uploadFile(uploadPic.url, File(imageCachePath.get()))
                        if (success) {
                            uploadAvatar(uploadPic.imgPath)
                        }
                    }
                }
                saveProfile(birthdayString)
            } catch (e: Exception) {
                showObjectToastText(e.message)
                loading.value = false
            }
        }
    }


    fun setTagsList(selectedTags: List<TagContent>) {
        val content = mutableListOf<TagContent>()
        content.addAll(selectedTags)
        // Visibility is taken from the copied list, so an empty selection shows the tag prompt
        // again.
        tagsVisibility.value = if (content.isEmpty()) View.VISIBLE else View.GONE
        tags.value = content
    }


    /**
     * The coroutine resumes when the bind callback passes the result or the unbind callback passes
     * null; the unbind callback also clears loading.
     */
    private suspend fun requestUploadPic(): UploadPic? = suspendCoroutine {
        repository.getUploadPicByType().binder().bind { uploadPic: UploadPic? ->
            it.resume(uploadPic)
        }.unbind { _ ->
            loading.value = false
            it.resume(null)
        }.withError().start(viewModelScope)
    }

    /**
     * The first unbind callback shows the error message as a toast; the later one clears loading
     * and resumes with null.
     */
    private suspend fun uploadAvatar(imagePath: String): UploadPic? = suspendCoroutine {
        repository.commitUploadImage(imagePath).binder()
            .unbind { error ->
                showObjectToastText(error.errorMessage)
            }
            .bind { uploadPic: UploadPic? ->
                it.resume(uploadPic)
            }
            .unbind { _ ->
                loading.value = false
                it.resume(null)
            }
            .withError()
            .start(viewModelScope)
    }

    private suspend fun saveProfile(
        birthdayString: String? = null
    ): EmptyModel? = suspendCoroutine {
        // Tag ids are joined with commas and the trailing comma is cut off, so ids 3 and 8 become
        // "3,8". An empty or null list sends null.
        repository.updateUserInfo(
            birth = birthdayString,
            name = nickname.value,
            country = selectedCountry?.flag,
            intr = intro.value,
            tag = tags.value
                ?.takeIf { list ->
                    list.isNotEmpty()
                }
                ?.let {
                    var ids = ""
                    tags.value?.forEach { tag ->
                        ids += "${tag.id},"
                    }
                    ids.substring(0, ids.length - 1)
                }, sex = genderCodeValue
        ).binderWith(saveResult).bind { profile: EmptyModel? ->
            it.resume(profile)
        }.start(viewModelScope).unbind {
            // loading is cleared in this unbind callback; the bind callback resumes the coroutine
            // with the response.
            loading.value = false
        }.withError()
    }
}
