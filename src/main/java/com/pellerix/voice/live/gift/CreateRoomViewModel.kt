/*
 * Holds the form state for a new live room and runs its creation. commit launches a coroutine that
 * gets an upload target, then passes its url and the file at imgPath to uploadFile. It then
 * creates the room from the description, tag id and limit text, and commits the target's imgPath
 * against the new room id. Each repository call is bridged to a suspend function that toasts and
 * returns null on failure, so a null result or a false from uploadFile ends the chain. loading
 * stays raised for the whole sequence.
 */
package com.pellerix.voice.live.gift

import androidx.lifecycle.viewModelScope
import app.ListState
import app.NullableString
import app.ObservableBoolean
import app.livedata.BooleanMergeLiveData
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.viewmodel.BaseEditViewModel
import com.pellerix.voice.model.live.CreateRoom
import com.pellerix.voice.model.live.LiveRoomTag
import com.pellerix.voice.model.live.UploadPic
import flow.lifecycle.toBinder
import java.io.File
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import lib.pellerix.view.showObjectToastText
import vector.display.ConverterFactory
import vector.network.image.CornerShaper

class CreateRoomViewModel : BaseEditViewModel() {
    private val repository = LiveRoomRepository()
    val imageLoader = CornerShaper(
        ConverterFactory.forMode().corner(4)
    )

    /**
     * A null tag makes commit send an empty tag id.
     */
    var tag: LiveRoomTag? = null
    val title = NullableString()
    val nameField = ObservableBoolean()
    val descText = NullableString()
    val countText = NullableString()
    val limitText = NullableString()
    val memberCount = NullableString("0/24")
    val lockSwitch = ObservableBoolean(false)
    val micSwitch = ObservableBoolean(false)
    val descCount = NullableString("0/200")
    val liveSwitch = ObservableBoolean(false)
    val chatSwitch = ObservableBoolean(false)
    val giftSwitch = ObservableBoolean(false)
    val recordSwitch = ObservableBoolean(false)
    val loading = ObservableBoolean()
    val switchGroup = BooleanMergeLiveData(false).apply {
        setAndSources(recordSwitch, liveSwitch, chatSwitch, giftSwitch)
    }
    val imgPath = NullableString()
    val uploadedPic = ListState<UploadPic>()
    /**
     * Set from the created room's id, and stays empty until room creation succeeds.
     */
    var roomId: String = ""

    /**
     * Bridges the callback API to a suspend call: a success result resumes the caller, and a
     * failure shows its message as a toast and resumes the caller with null.
     */
    private suspend fun awaitUpload(): UploadPic? = suspendCoroutine { cont ->
        repository.uploadImage().toBinder()
            .failure(onError = { showObjectToastText(it.errorMessage()); cont.resume(null) })
            .success(onResult = { cont.resume(it) }).bindTo(viewModelScope)
    }

    /**
     * Same bridge as awaitUpload, so a null result means the error was already toasted.
     */
    private suspend fun awaitCreateRoom(desc: String, tagId: String, limit: String): CreateRoom? = suspendCoroutine { cont ->
        repository.createRoom(desc, tagId, limit).toBinder()
            .failure(onError = { showObjectToastText(it.errorMessage()); cont.resume(null) })
            .success(onResult = { cont.resume(it) }).bindTo(viewModelScope)
    }

    /**
     * Needs the id returned by room creation, so commit calls it only after awaitCreateRoom
     * succeeds.
     */
    private suspend fun awaitUploadResult(roomId: String, imgPath: String): UploadPic? = suspendCoroutine { cont ->
        repository.commitUpload(roomId, imgPath).toBinder()
            .failure(onError = { showObjectToastText(it.errorMessage()); cont.resume(null) })
            .success(onResult = { cont.resume(it) }).bindTo(viewModelScope)
    }

    // Uploads the cover image, creates the room, then attaches the cover to the new room.
    fun commit() {
        viewModelScope.launch {
            try {
                loading.value = true
                awaitUpload()?.let { s ->
                    if (uploadFile(s.url, File(imgPath.valueOrEmpty()))) {
                        // Runs only if uploadFile returned true; otherwise the chain stops here.
                        awaitCreateRoom(descText.valueOrEmpty(), tag?.id?.toString() ?: "", limitText.valueOrEmpty())?.let { res ->
                            roomId = res.roomId
                            // Null when the commit fails, so uploadedPic can be cleared even
                            // though the room already exists.
                            uploadedPic.value = awaitUploadResult(res.roomId, s.imgPath)
                            loading.value = false
                        }
                    }
                }
                // Covers every early exit above, where a null or false step skips the inner reset.
                loading.value = false
            } catch (e: Throwable) {
                // Exceptions from uploadFile or any other step land here, and the toast shows
                // e.message as it is.
                loading.value = false
                showObjectToastText(e.message)
            }
        }
    }
}
