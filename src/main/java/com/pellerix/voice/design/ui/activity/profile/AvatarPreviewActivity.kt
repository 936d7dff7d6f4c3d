/*
 * Previews an avatar and, through the nav bar's more icon, lets the user replace it from the album
 * or camera. Either source yields a file path in resultHelper. The observer that startClipping
 * registers in recycle turns that path into a launch of ClipPhotoActivity. When clipping returns
 * OK, the result path is sent on ServiceBus as "refresh_room_cover" and this screen finishes.
 * Request codes route each result in onActivityResult, and the camera path must be stored before
 * launch because the camera result is read from that field.
 */
package com.pellerix.voice.design.ui.activity.profile

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import com.pellerix.voice.R
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.binding2.ActivityAvatarPreviewBinding
import com.pellerix.voice.binding2.LayoutAvatarPreviewNavbarBinding
import com.pellerix.voice.design.ui.dialog.TakePhotoDialog
import com.pellerix.voice.ext.addBackWhiteIcon
import com.pellerix.voice.ext.checkPermissions
import com.pellerix.voice.ext.parsePath
import com.pellerix.voice.clipphoto.ClipPhotoBase

import app.emoji.AppLogger
import app.emoji.StoragePaths

import inject.annotation.creator.Arg
import inject.annotation.creator.Creator

import app.NullableString

import lib.ahleen.ui.activity.BaseActivity
import vector.TextSuffix
import vector.refresh.AnimationStyle
import vector.util.BitmapHelper2
import vector.util.LayoutParamsFactory
import vector.util.PhotoPicker
import vector.util.WindowHelper

@Creator
class AvatarPreviewActivity: BaseActivity<ClipPhotoBase>() {
    /**
     * Forwarded to the clip screen as its isUpload argument.
     */
    @Arg(true)
    var isUploadPic = false
    @Arg
    var url = ""
    /**
     * Forwarded unchanged to the clip screen.
     */
    @Arg(true)
    var roomId = ""
    /**
     * When false, the more icon is not added, so no photo can be picked.
     */
    @Arg(true)
    var showMore = true
    /**
     * Holds the picked file path; setting it triggers the clip launch in startClipping.
     */
    private val resultHelper = NullableString()
    /**
     * Set just before the camera opens and read back when REQUEST_CAMERA returns.
     */
    private var cameraPhotoPath: String? = null

    /**
     * Storage read and write permissions are always requested, and camera permission only when
     * isCamera is true. block runs only if the check callback reports true.
     */
    private fun requestPermissions(isCamera: Boolean, block: () -> Unit) {
        buildList {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (isCamera) {
                add(Manifest.permission.CAMERA)
            }
        }.run {
            this@AvatarPreviewActivity.checkPermissions(
                toTypedArray(),
                BitmapHelper2.string(R.string.please_input_phone_number)
            ) {
                if (it)
                    block()
            }
        }
    }

    private fun showPhotoDialog() {
        TakePhotoDialog(this).run {
            clickAlbum = {
                requestPermissions(false) {
                    try {
                        // Launch failures are logged and swallowed, so the dialog action just does
                        // nothing.
                        PhotoPicker.openAlbum(this@AvatarPreviewActivity, REQUEST_ALBUM)
                    } catch (e: Exception) {
                        AppLogger.logInfo(TAG, "clickAlbum Exception = ${e.message}")
                    }
                }
            }
            clickCamera = {
                requestPermissions(true) {
                    // The file name is the camera directory, then "photo", the current millisecond
                    // time and the JPEG suffix.
                    cameraPhotoPath =
                        "${StoragePaths.cameraDir()}photo${System.currentTimeMillis()}${TextSuffix.JPEG.text}"
                    try {
                        PhotoPicker.openCamera(this@AvatarPreviewActivity, cameraPhotoPath!!, REQUEST_CAMERA)
                    } catch (e: Exception) {
                        AppLogger.logInfo(TAG, "clickCamera Exception = ${e.message}")
                    }
                }
            }
            showDialog()
        }
    }

    private fun startClipping() {
        // Each new value launches the clip screen with that path, expecting its result under
        // REQUEST_CLIP.
        resultHelper.observeValue(this) {
            ClipPhotoActivityCreator.create(it).isUpload(isUploadPic)
                .roomId(roomId).start(this@AvatarPreviewActivity, REQUEST_CLIP)
        }
    }

    override fun createBinding() =
        ActivityAvatarPreviewBinding.inflate(layoutInflater).apply {
            avatarPreviewActivity = this@AvatarPreviewActivity
            avatarImage = viewModel
        }

    override fun getNavBarState() = AnimationStyle.FLOATING

    override fun recycle() {
        WindowHelper.applyStyle(this, -1)
        startClipping()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for all three requests.
        if (resultCode == RESULT_OK)
            when (requestCode) {
                // An album result arrives as a content Uri and is converted to a file path.
                REQUEST_ALBUM -> resultHelper.setValue((data?.data as Uri).parsePath())
                REQUEST_CAMERA -> resultHelper.setValue(cameraPhotoPath)
                REQUEST_CLIP -> {
                    // If the clip result has no path extra, an empty string is sent.
                    ServiceBus.send(
                        "refresh_room_cover",
                        data?.getStringExtra(ClipPhotoActivity.CLIP_RESULT) ?: ""
                    )
                    finish()
                }
            }
    }

    override fun resetState() {
        navBar.setBackgroundAlpha(0x0)
        navBar.addBackWhiteIcon(this)
        navBar.midAlign.addView(
            LayoutAvatarPreviewNavbarBinding.inflate(layoutInflater).root,
            LayoutParamsFactory.relativeLayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // Without showMore, the nav bar has only the back icon and the centered custom view.
        if (showMore) navBar.end.addImage {
            icon(R.drawable.more_ic)
            onClick { showPhotoDialog() }
        }
    }

    companion object {
        /**
         * These request codes are distinct, so onActivityResult can tell the album, camera and
         * clip results apart.
         */
        const val REQUEST_ALBUM = 0
        const val REQUEST_CAMERA = 1
        const val REQUEST_CLIP = 2
        private const val TAG = "AvatarPreviewActivity"
    }
}
