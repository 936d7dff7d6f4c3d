/*
 * A bottom-anchored dialog lets the user pick a tag for a live room. onCreated loads the tag list
 * through RoomEditor, flags the entry whose name matches setSelectedTagName, and hides the spinner
 * on success or failure. Taps in RoomTagAdapter move selectedIndex and the isSelect flags. On
 * done, the selection goes to onSelectTag when that is set; otherwise submit saves the tag id, and
 * the success observer posts the tag name on ServiceBus and dismisses. roomId is read when
 * onCreated starts the load, so setRoomId has to be called before that.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.ObservableBoolean
import app.ObservableList
import com.pellerix.voice.binding2.LiveRoomTagDialogBinding
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.model.live.LiveRoomTag
import com.pellerix.voice.data.live.RoomEditor
import com.pellerix.voice.live.adapter.RoomTagAdapter
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.model.EmptyModel
import lib.pellerix.spans.withLoadingContext
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.layout.BDialogLayout
import lib.basic.ui.dialog.layout.DialogLayout
import vector.listener.ViewClickAction
import vector.listener.ViewListeners
import vector.ext.isNotNull
import vector.util.SystemBarSizes

class LiveRoomTagDialog(context: Context) : BaseAhleenDialog(context) {

    private var roomId: String = ""

    /**
     * When set, done hands the choice back here instead of saving it to the room.
     */
    var onSelectTag: ((LiveRoomTag?) -> Unit)? = null
    /**
     * Drives preselection after loading and the unchanged check in submit.
     */
    private var selectedTagName: String = ""
    /**
     * -1 means nothing selected. getOrNull then yields null, so a listener receives null.
     */
    private var selectedIndex: Int = -1
    private val tagsData = Live<List<LiveRoomTag>>()
    private val doneResult = Live<EmptyModel>()
    private val repository = RoomEditor()
    private fun submit() {
        // If the saved tag is "Music" and "Music" is still selected, the dialog closes without
        // sending a request.
        if (selectedTagName == tagList.value?.getOrNull(selectedIndex)?.tag) {
            dismiss()
        } else {
            // 传ID
            val id = tagList.value?.getOrNull(selectedIndex)?.id
            // The id is null when selectedIndex matches no entry.
            repository.editRoomInfo2(roomId, tag = id)
                .bindFlow(doneResult).launchIn(lifecycleScope).withLoadingContext(context)
        }
    }
    private fun observeDoneResult() {
        doneResult.observeSuccess(this) {
            // Looks up the tag name at selectedIndex when the request succeeds.
            ServiceBus.bus.post("refresh_room_tag", tagList.value?.getOrNull(selectedIndex)?.tag)
            dismiss()
        }
    }
    private fun getTags() {
        val binder = repository.getTagList2(roomId).bindFlow(tagsData)
                .onSuccess(this@LiveRoomTagDialog) {
                    // Preselects the entry named selectedTagName and records its index in
                    // selectedIndex; a tap in the adapter changes it later.
                    tagList.value = it?.mapIndexed { index, tag ->
                        if (tag.tag == selectedTagName) {
                            tag.isSelect = 1
                            selectedIndex = index
                        }
                        tag
                    }?.toMutableList()
                    showLoading.value = false
                }
                .onFailure(this@LiveRoomTagDialog) {
                    showLoading.value = false
                }
        binder.launchIn(lifecycleScope)
    }

    /**
     * Starts true, so the spinner shows until the tag request finishes.
     */
    val showLoading = ObservableBoolean(true)
    fun setSelectedTagName(name: String) {
        selectedTagName = name
    }

    var topMargin = SystemBarSizes.getStatusBarHeight()
    val tagList = ObservableList<LiveRoomTag>()
    val onClickDone: ViewClickAction = ViewListeners.clickListener {
        // With a listener the selection is handed back, otherwise it is saved to the room
        if (onSelectTag.isNotNull()) {
            // Receives null when no tag is selected.
            onSelectTag?.invoke(tagList.value?.getOrNull(selectedIndex))
            dismiss()
        } else {
            submit()
        }
    }
    /**
     * Lazy, so it is built on first access. The callback clears every flagged tag and then flags
     * the tapped index, which leaves at most one tag flagged.
     */
    val adapter: RoomTagAdapter by lazy {
        RoomTagAdapter(this@LiveRoomTagDialog).apply {
            callback = {
                selectedIndex = it
                val selected = tagList.value?.filter { t ->
                    t.isSelect == 1
                }
                selected?.onEach { tag -> tag.isSelect = 0 }
                tagList.value?.getOrNull(it)?.isSelect = 1
            }
        }
    }

    override fun createBinding(): ViewDataBinding {
        val binding = LiveRoomTagDialogBinding.inflate(layoutInflater, this, false)
        binding.setDialog(this)

        return binding
    }

    override fun createViewHolder(view: View): DialogLayout? = BDialogLayout(view)

    /**
     * Starts the tag load first and then registers the save-result observer.
     */
    override fun onCreated() {
        setGravity(Gravity.BOTTOM)
        getTags()
        observeDoneResult()
    }

    fun setRoomId(roomId: String) {
        this.roomId = roomId
    }
}
