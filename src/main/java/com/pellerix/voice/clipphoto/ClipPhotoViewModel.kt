/*
 * Uploads a clipped photo and sets it as a room's cover. uploadClippedPhoto runs the steps in
 * order inside viewModelScope: fetchUploadInfo gets an upload target, that url and the file go to
 * uploadFile, and requestUpload sends the returned imgPath back. Only after that does bindImage
 * edit the room and feed the result into uploadState. The two request helpers turn callback
 * binders into suspend calls that resume with null after a toast on error, so a failed step ends
 * the chain.
 */
package com.pellerix.voice.clipphoto

import androidx.lifecycle.viewModelScope
import app.emoji.AppLogger
import com.pellerix.voice.data.live.RoomEditor
import com.pellerix.voice.upload.UploadRepository
import com.pellerix.voice.viewmodel.BaseEditViewModel
import com.pellerix.voice.model.live.UploadPic
import eth.model.Live
import flow.lifecycle.bindFlow
import flow.lifecycle.toBinder
import kotlinx.coroutines.launch
import lib.ahleen.model.EmptyModel
import lib.pellerix.view.showObjectToastText
import vector.network.image.ImageScaleType
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ClipPhotoViewModel : BaseEditViewModel() {

    private val uploadRepository = UploadRepository()
    private val roomRepository = RoomEditor()

    val uploadState = Live<EmptyModel>()

    /**
     * Set to the img of the latest successful upload; stays empty until one completes.
     */
    var image: String = ""

    /**
     * 缩放类型
     */
    val scaleType: ImageScaleType = ImageScaleType.FIT_CENTER


    /**
     * 更新房间图片
     */
    private fun bindImage(
        roomId: String,
        img: String
    ) = roomRepository.editRoomInfo2(
        roomId = roomId,
        cover = img
    ).bindFlow(uploadState).bindTo(viewModelScope)


    /**
     * Resumes once, with the server's UploadPic on success or with null after the error toast.
     */
    private suspend fun requestUpload(roomId: String, img: String) =
        suspendCoroutine<UploadPic?> { continuation ->
            uploadRepository.commitUploadResult2(roomId, img)
                .toBinder().onError {
                    this@ClipPhotoViewModel.showObjectToastText(it.errorMessage)
                    continuation.resume(null)
                }
                .onSuccess { continuation.resume(it) }
                .bindTo(viewModelScope)
        }


    private suspend fun fetchUploadInfo(roomId: String) =
        suspendCoroutine<UploadPic?> { continuation ->
            uploadRepository.commitUploadPic(roomId)
                .toBinder().onError {
                    this@ClipPhotoViewModel.showObjectToastText(it.errorMessage)
                    continuation.resume(null)
                }
                .onSuccess { continuation.resume(it) }
                .bindTo(viewModelScope)
        }

    fun uploadClippedPhoto(
        roomId: String, clipFile: File
    ) {
        viewModelScope.launch {
            try {
                val uploadPic = fetchUploadInfo(roomId)

                // Each step runs only if the one before succeeded; a null or false result ends the
                // coroutine here with no further message.
                if (uploadPic != null) {
                    val upLoadNetwork = uploadFile(
                        uploadPic.url,
                        clipFile
                    )
                    if (upLoadNetwork) {
                        val uploadBy = requestUpload(roomId, uploadPic.imgPath)
                        uploadBy?.run {
                            image = img
                            bindImage(roomId, img)
                        }
                    }
                }

            } catch (e: Throwable) {
                // Also catches exceptions thrown by uploadFile, logging the message and showing it
                // as a toast.
                AppLogger.e(e.message.toString())
                showObjectToastText(e.message)
            }
        }
    }


}
