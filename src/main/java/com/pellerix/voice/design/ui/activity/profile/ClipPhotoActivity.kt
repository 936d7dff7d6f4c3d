/*
 * Crops the image in ClipImageView and saves it as a quality-100 JPEG in the clip directory, named
 * by the current millisecond time. Without isUpload, the local file path is returned immediately
 * under CLIP_RESULT. With isUpload, the file goes to the view model's upload, and the observer
 * registered in recycle returns viewModel.image once uploadState emits. The nav bar's done button
 * starts the crop.
 */
package com.pellerix.voice.design.ui.activity.profile

import android.content.Intent
import android.graphics.Bitmap

import com.pellerix.voice.R
import com.pellerix.voice.binding2.ActivityClipPhotoBinding
import com.pellerix.voice.binding2.LayoutClipPhotoNavbarDoneBinding
import com.pellerix.voice.ext.addBackWhiteIcon
import com.pellerix.voice.floatroom.LocaleHelper
import com.pellerix.voice.clipphoto.ClipPhotoViewModel
import com.pellerix.voice.view.ClipImageView

import app.emoji.StoragePaths

import inject.annotation.creator.Arg
import inject.annotation.creator.Creator

import java.io.File

import lib.ahleen.ui.activity.BaseActivity
import vector.TextSuffix
import vector.ext.view.ViewExt
import vector.ext.lazy.ViewDelegates
import vector.ext.saveToFile
import vector.refresh.AnimationStyle

@Creator
class ClipPhotoActivity: BaseActivity<ClipPhotoViewModel>() {
    @Arg
    var path: String? = null
    /**
     * Chooses between returning the local file and uploading it first.
     */
    @Arg(true)
    var isUpload = false
    @Arg(true)
    var roomId = ""
    private val clipView: ClipImageView by ViewDelegates.bindView(this, R.id.clip_view)

    private fun cropAndSave() {
        // If no crop bitmap is available, nothing is saved and the screen stays open.
        clipView.getCropBitmap()?.run {
            val file = File(
                StoragePaths.clipDir(),
                "${System.currentTimeMillis()}${TextSuffix.JPEG.text}")
            saveToFile(file, Bitmap.CompressFormat.JPEG, 100)
            val filePath = file.path
            val intent = Intent().putExtra(CLIP_RESULT, filePath)
            // On the upload path the screen stays open until uploadState emits.
            if (isUpload) viewModel.uploadClippedPhoto(roomId, file)
            else {
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun observeResult() {
        // Any emitted value finishes with the view model's image value, not the local file path.
        viewModel.uploadState.observeValue(this) {
            setResult(RESULT_OK, Intent().putExtra(CLIP_RESULT, viewModel.image))
            finish()
        }
    }

    override fun createBinding() =
        ActivityClipPhotoBinding.inflate(layoutInflater).apply {
            activity = this@ClipPhotoActivity
            presenter = viewModel
        }

    override fun getNavBarState() = AnimationStyle.FLOATING

    override fun recycle() {
        observeResult()
    }

    override fun resetState() {
        // The locale is applied to both the application context and this activity before the nav
        // bar views are built.
        LocaleHelper.applyLocale(applicationContext)
        LocaleHelper.applyLocale(this)
        navBar.setBackgroundAlpha(0x0)
        navBar.addBackWhiteIcon(this)
        navBar.end.addView(
            LayoutClipPhotoNavbarDoneBinding.inflate(layoutInflater).root.apply {
                ViewExt.setOnClickWithRipple(this) { cropAndSave() }
            }
        )
    }

    companion object {
        /**
         * Intent extra key under which callers read the resulting path or image value.
         */
        const val CLIP_RESULT = "2"
    }
}
