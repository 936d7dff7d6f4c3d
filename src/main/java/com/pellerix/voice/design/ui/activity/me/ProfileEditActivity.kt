/*
 * Lets the user edit a profile (avatar, gender, birthday, country and tags) and then save it.
 * Click listeners open dialogs or pickers, and their results are written into
 * ProfileEditViewModel, which holds the edited state. A country can also arrive through
 * ActivityBus under the "select_country" key. Avatar images come back through onActivityResult,
 * where either the album URI or the camera's pre-chosen photoPath becomes imageCachePath and
 * saving is enabled. recycle initialises the view model and attaches the observers; a saveResult
 * emission closes the loading dialog, posts "profile_edit_success" and finishes the screen.
 */
package com.pellerix.voice.design.ui.activity.me

import android.Manifest
import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.emoji.AppLogger
import app.emoji.StoragePaths
import vector.util.StatusBarUtil
import com.pellerix.voice.R
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.binding2.ActivityProfileEditBinding
import com.pellerix.voice.design.ui.dialog.TakePhotoDialog
import com.pellerix.voice.design.ui.dialog.me.CountryDialog
import com.pellerix.voice.design.ui.dialog.me.DateOfBirthDialog
import com.pellerix.voice.design.ui.dialog.me.TagDialog
import com.pellerix.voice.design.viewModel.me.ProfileEditViewModel
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.ext.checkPermissions
import com.pellerix.voice.ext.parsePath
import com.pellerix.voice.feedback.ProfileEditTagAdapter
import com.pellerix.voice.model.login.CountryCode
import inject.annotation.creator.Creator
import lib.ahleen.ui.activity.BaseActivity
import lib.ahleen.ui.dialog.LoadingDialog
import lib.pellerix.view.showToastText
import lib.basic.bus.BusMessage
import lib.basic.bus.LiveBusObserver
import vector.TextSuffix
import vector.ext.ElseBlock
import vector.listener.ViewListeners
import vector.util.BitmapHelper2
import vector.util.PhotoPicker

@Creator
class ProfileEditActivity : BaseActivity<ProfileEditViewModel>() {

    /**
     * Set just before the camera opens, because onActivityResult reads the captured image's
     * location from here rather than from the returned intent.
     */
    private var photoPath: String? = null
    val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Created once and reused, so the bus handler in recycle dismisses the same instance that
     * countryClick showed.
     */
    private val countryDialog by lazy {
        CountryDialog(this)
    }
    /**
     * The done callback is wired once, at creation, so tagClick and the tagPicker adapter share it
     * and picked tags always reach setTagsList.
     */
    private val tagDialog by lazy {
        TagDialog(this).apply {
            onDoneClick = { viewModel.setTagsList(it) }
        }
    }

    val avatarClick = ViewListeners.onClick {
        showTakePhotoDialog()
    }
    val genderClick = ViewListeners.onClick {
        viewModel.onMaleSelected()
    }
    val nameClick = ViewListeners.onClick {
        viewModel.onFemaleSelected()
    }
    /**
     * Builds a fresh dialog on each click; it is preset to the stored birthday only when birthYear
     * is non-empty, otherwise refreshPicker is called instead.
     */
    val birthdayClick = ViewListeners.onClick {
        DateOfBirthDialog(this).apply {
            onDoneClick = { y, m, d -> viewModel.setBirthday(y, m, d) }
            if (viewModel.birthYear.length > 0) {
                setDate(viewModel.birthYear, viewModel.birthMonth, viewModel.birthDay)
            } else {
                refreshPicker()
            }
        }.show()
    }

    /**
     * The dialog is shown first and the current country applied afterwards; with no
     * selectedCountry it opens without a preset.
     */
    val countryClick = ViewListeners.onClick {
        countryDialog.show()
        viewModel.selectedCountry?.let { countryDialog.setSelectCountry(it) }
    }
    /**
     * Current tags are pushed into the dialog before it shows so they appear selected; a null tags
     * value leaves the dialog's earlier selection as it was.
     */
    val tagClick = ViewListeners.onClick {
        viewModel.tags.value?.let { tagDialog.setSelectedTagData(it) }
        tagDialog.show()
    }
    val submitClick = ViewListeners.onClick {
        viewModel.save()
    }
    val tagPicker by lazy {
        ProfileEditTagAdapter().apply {
            setClickListener {
                viewModel.tags.value?.let { tagDialog.setSelectedTagData(it) }
                tagDialog.show()
            }
        }
    }

    override fun createBinding(): ViewDataBinding {
        return ActivityProfileEditBinding.inflate(layoutInflater).apply {
            activity = this@ProfileEditActivity
            item = viewModel
        }
    }

    /**
     * Runs init first, then the edit report, then attaches the LiveData observers and the bus
     * subscription.
     */
    override fun recycle() {
        StatusBarUtil.setTransparent(this)
        viewModel.init()
        viewModel.reportEditClick()
        observeViewModel()
        // Apply a country picked elsewhere and posted on the bus while this screen is alive
        val subscription = ActivityBus.subscribe(this)
        LiveBusObserver.observe(subscription.owner, subscription.source, Observer<BusMessage> { message ->
            val lifecycle = subscription.owner.lifecycle
            // Acts only while the owner is not destroyed and only on the "select_country" key; a
            // payload that is not a CountryCode changes nothing.
            if (lifecycle.currentState != Lifecycle.State.DESTROYED && message.key == "select_country") {
                val data = message.data
                if (data is CountryCode) {
                    viewModel.onCountrySelected(data)
                    countryDialog.dismiss()
                }
                ElseBlock()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers leave the current avatar and save
        // state untouched.
        if (resultCode != RESULT_OK) return
        // Request codes other than the two constants are ignored.
        when (requestCode) {
            REQUEST_ALBUM -> {
                val uri = data?.data!!
                viewModel.imageCachePath.value = uri.parsePath()
                viewModel.saveEnabled.value = true
            }
            REQUEST_CAMERA -> {
                // When photoPath is null, the camera result changes nothing.
                photoPath?.let {
                    viewModel.imageCachePath.value = it
                    viewModel.saveEnabled.value = true
                }
            }
        }
    }

    override fun resetState() {
        navBar.background = BitmapHelper2.getDrawable(this, R.drawable.shape_common_nav_bar_bg)
        navBar.addBackBlackIcon(this)
        navBar.start.setText(R.string.edit, this, true)
    }

    companion object {
        private const val TAG = "ProfileEditActivity"
        const val REQUEST_ALBUM = 0
        const val REQUEST_CAMERA = 1
    }

    /**
     * Read and write storage are always requested, and CAMERA is added only when isCamera is true.
     * block runs only when checkPermissions reports a grant, so a denial just ends the flow.
     */
    private fun requestStoragePermission(isCamera: Boolean, block: () -> Unit) {
        val permissionList = mutableListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (isCamera) {
            permissionList.add(Manifest.permission.CAMERA)
        }
        checkPermissions(permissionList.toTypedArray()) {
            if (it) block.invoke()
        }
    }

    private fun observeViewModel() {
        // Every saveResult emission counts as success whatever its value: the dialog closes, other
        // screens are notified over the bus, a toast shows and the activity finishes.
        viewModel.saveResult.observe(this) {
            loadingDialog.dismiss()
            ActivityBus.post("profile_edit_success", true)
            showToastText(BitmapHelper2.getString(R.string.success))
            finish()
        }
        // Mirrors the loading flag onto the single lazily created dialog.
        viewModel.loading.observeValue(this) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }
    }

    private fun showTakePhotoDialog() {
        TakePhotoDialog(this).apply {
            clickAlbum = {
                requestStoragePermission(false) {
                    // A failure to open the album is only logged, and no message is shown.
                    try {
                        PhotoPicker.openAlbum(this@ProfileEditActivity, REQUEST_ALBUM)
                    } catch (e: Exception) {
                        AppLogger.info(TAG, "clickAlbum Exception = ${e.message}")
                    }
                }
            }
            clickCamera = {
                requestStoragePermission(true) {
                    // Builds the name as imageDir, then "photo", then the current milliseconds,
                    // then the JPEG suffix, so each capture gets a new file, shaped like
                    // <imageDir>photo<millis><suffix>.
                    val path = "${StoragePaths.imageDir()}${"photo${System.currentTimeMillis()}"}${TextSuffix.JPEG.text}"
                    photoPath = path
                    try {
                        PhotoPicker.openCamera(this@ProfileEditActivity, path, REQUEST_CAMERA)
                    } catch (e: Exception) {
                        AppLogger.info(TAG, "clickCamera Exception = ${e.message}")
                    }
                }
            }
        }.show()
    }
}
