/*
 * A bottom-anchored dialog edits either a live room's name or its announcement, depending on the
 * mode chosen with setDialogType. That call sets the title, field height, length limit,
 * single-line mode and counter visibility, and bindData supplies the current text and room id.
 * Pressing done sends an edit through RoomEditor only when the text is non-blank and differs from
 * the original. The request's result flows into doneResult, whose success observer, registered in
 * onCreated, posts the new text on ServiceBus and dismisses. The layout reads the public
 * observable fields and click actions through the binding set up in createBinding.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.IntSelector
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.binding2.DialogLiveRoomRenameBinding
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.data.live.RoomEditor
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import kotlinx.coroutines.launch
import lib.ahleen.model.EmptyModel
import lib.pellerix.spans.withLoadingContext
import lib.pellerix.spans.withToast
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.layout.BDialogLayout
import lib.basic.ui.dialog.layout.DialogLayout
import app.binding.bindView
import vector.listener.EditableAction
import vector.listener.ViewClickAction
import vector.listener.ViewListeners
import vector.display.ConverterFactory
import vector.util.BitmapHelper2
import vector.util.SystemBarSizes

class LiveRoomRenameDialog(context: Context) : BaseAhleenDialog(context) {

    private val inputEt by bindView<EditText>(R.id.input_et)
    /**
     * Starts in room-name mode. Any value other than TYPE_ROOM_NAME takes the announcement branch
     * in setDialogType, createRequestBinder and observeRenameResult.
     */
    private var dialogType: Int = TYPE_ROOM_NAME
    /**
     * Becomes an empty string when bindData receives a null id.
     */
    private var roomId: String = ""
    private val repository = RoomEditor()
    private val doneResult = Live<EmptyModel>()
    val title = NullableString()
    val etHeight = IntSelector()
    val showInputCount = ObservableBoolean()
    val etMaxLength = IntSelector()
    val etSingleLine = ObservableBoolean()
    /**
     * Holds the original text, which onClickDone compares against, so resubmitting unchanged text
     * only dismisses the dialog.
     */
    private var content: String = ""
    val etContent = NullableString()
    val introStatistics = NullableString("0/200")

    /**
     * The counter uses the untrimmed length, so "Hello" gives "5/200".
     */
    fun bindData(content: String, roomId: String?) {
        this.etContent.value = content
        this.content = content
        introStatistics.value = "${content.length}/200"
        this.roomId = roomId ?: ""
    }
    /**
     * Room-name mode gets a 38dp single-line field capped at 24 characters with the counter
     * hidden. Every other type gets a 204dp multi-line field capped at 200 characters with the
     * counter shown.
     */
    fun setDialogType(type: Int) {
        this.dialogType = type
        if (type == TYPE_ROOM_NAME) {
            title.value = BitmapHelper2.getString(R.string.live_room_room_name)
            etHeight.value = ConverterFactory.modeConverter().dpToPx(38)
            etMaxLength.value = 24
            showInputCount.value = false
            etSingleLine.value = true
        } else {
            title.value = BitmapHelper2.getString(R.string.live_room_announcement)
            etHeight.value = ConverterFactory.modeConverter().dpToPx(204)
            showInputCount.value = true
            etMaxLength.value = 200
            etSingleLine.value = false
        }
    }

    /**
     * Status bar height, exposed for the layout to read.
     */
    val topMargin = SystemBarSizes.getStatusBarHeight()

    /**
     * Counts the trimmed length, so typing "  ab " shows "2/200".
     */
    val contentAfterTextChanged: EditableAction = ViewListeners.EditorFactory.editableWatcher { editable ->
        val input = editable.toString().trim().length
        val hint = "$input/200"
        introStatistics.value = hint
    }
    val onClickDone: ViewClickAction = ViewListeners.clickListener {
        // Runs in the dialog's lifecycleScope. A successful submit is finished by the doneResult
        // observer, not here.
        lifecycleScope.launch {
            // Nothing to submit when the text is blank or unchanged
            if (inputEt.text.isBlank() || inputEt.text.toString() == content) {
                dismiss()
            } else {
                // Wraps the returned binder with a loading indicator bound to this context and
                // with toast handling.
                createRequestBinder().withLoadingContext(context).withToast()
            }
        }
    }
    val onClickDeleteContent: ViewClickAction = ViewListeners.clickListener {
        // Clears the text by resetting the observable that the layout binds to the input field.
        etContent.value = ""
    }
    /**
     * In name mode the text goes in as the second positional argument, and in announcement mode as
     * the named intro argument. Both requests feed doneResult.
     */
    private fun createRequestBinder(): Binder2<EmptyModel> {
        val input = inputEt.text.toString()
        return if (dialogType == TYPE_ROOM_NAME) {
            repository.editRoomInfo2(roomId, input).bindFlow(doneResult).launchIn(lifecycleScope)
        } else {
            repository.editRoomInfo2(roomId, intro = input).bindFlow(doneResult).launchIn(lifecycleScope)
        }
    }

    private fun observeRenameResult() {
        // Reads the field again at success time and posts it under a key chosen by dialogType.
        doneResult.observeSuccess(this) {
            if (dialogType == TYPE_ROOM_NAME) {
                ServiceBus.bus.post("refresh_room_name", inputEt.text.toString())
            } else {
                ServiceBus.bus.post("refresh_room_announcement", inputEt.text.toString())
            }
            dismiss()
        }
    }

    override fun createBinding(): ViewDataBinding {
        val binding = DialogLiveRoomRenameBinding.inflate(layoutInflater, this, false)
        binding.setDialog(this)
        return binding
    }

    override fun createViewHolder(view: View): DialogLayout? = BDialogLayout(view)

    /**
     * The observer is registered here so that it is already in place before done can be pressed.
     */
    override fun onCreated() {
        setDimAmount(0f)
        setGravity(Gravity.BOTTOM)
        observeRenameResult()
    }

    companion object {
        const val TYPE_ROOM_NAME = 1
        const val TYPE_ANNOUNCEMENT = 2
    }
}
