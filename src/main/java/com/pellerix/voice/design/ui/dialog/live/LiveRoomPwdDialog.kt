/*
 * Collects a four-character room password, either to lock a room or to enter a locked one,
 * depending on setLock. One text field feeds onPwdTextChanged. It stores the text in pwd, spreads
 * it over the four observable box strings and selection flags through setCode, and enables confirm
 * only at exactly four characters. The layout binds to these observables through the dialog
 * variable. Confirm hands pwd to onClickConfirm and leaves the dialog open. Close calls
 * onClickClose and then dismisses.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.IntSelector
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.binding2.DialogLiveRoomPwdBinding
import lib.basic.ui.dialog.BaseAhleenDialog
import vector.listener.CharSequenceChangeAction
import vector.listener.ViewListeners
import vector.util.getString

@SuppressLint("ViewConstructor")
class LiveRoomPwdDialog(context: Context, val setLock: Boolean) : BaseAhleenDialog(context) {

    /**
     * Length of the previous input, which setCode needs to know which boxes to clear after a
     * deletion. It starts at 0, matching the empty boxes.
     */
    var lastCodeSize = 0

    // Spreads the typed code over the four digit boxes and moves the selection to the next empty one
    private fun setCode(code: String) {
        val size = code.length
        // Typing any character hides the wrong-password hint. Clearing the text back to empty
        // leaves the hint as it was.
        if (size > 0) {
            wrongPwdVisibility.value = View.GONE
        }
        // Clears every box past the new length when text shrinks. Example: going from 3 to 2
        // characters clears thirdCode.
        if (lastCodeSize > size) {
            for (index in size until lastCodeSize) {
                when (index + 1) {
                    4 -> fourCode.value = ""
                    3 -> thirdCode.value = ""
                    2 -> secondCode.value = ""
                    1 -> firstCode.value = ""
                }
            }
        }

        // Characters past the fourth match no branch, so longer text fills only four boxes.
        var pos = 0
        for (char in code) {
            when (pos) {
                0 -> firstCode.value = char.toString()
                1 -> secondCode.value = char.toString()
                2 -> thirdCode.value = char.toString()
                3 -> fourCode.value = char.toString()
            }
            pos++
        }


        // The selected box is the one at index size. Example: two characters select thirdCode. At
        // four every box is filled, so none is selected. Longer text matches no branch and leaves
        // the flags unchanged.
        when (size) {
            4 -> {
                firstCodeSelected.value = false
                secondCodeSelected.value = false
                thirdCodeSelected.value = false
                fourCodeSelected.value = false
            }
            3 -> {
                firstCodeSelected.value = false
                secondCodeSelected.value = false
                thirdCodeSelected.value = false
                fourCodeSelected.value = true
            }
            2 -> {
                firstCodeSelected.value = false
                secondCodeSelected.value = false
                thirdCodeSelected.value = true
                fourCodeSelected.value = false
            }
            1 -> {
                firstCodeSelected.value = false
                secondCodeSelected.value = true
                thirdCodeSelected.value = false
                fourCodeSelected.value = false
            }
            0 -> {
                firstCodeSelected.value = true
                secondCodeSelected.value = false
                thirdCodeSelected.value = false
                fourCodeSelected.value = false
            }
        }
        // Example: going from "12" to "1" clears secondCode (2 > 1), writes "1" into firstCode and
        // selects secondCode.
        lastCodeSize = size
    }

    val title = NullableString()

    val content = NullableString()

    /**
     * Starts hidden; setCode only ever hides it again.
     */
    val wrongPwdVisibility = IntSelector(View.GONE)

    val etStr = NullableString()
    val firstCode = NullableString()
    val secondCode = NullableString()
    val thirdCode = NullableString()
    val fourCode = NullableString()

    /**
     * Only the first box starts selected, the same state setCode gives to empty text.
     */
    val firstCodeSelected = ObservableBoolean(true)
    val secondCodeSelected = ObservableBoolean()
    val thirdCodeSelected = ObservableBoolean()
    val fourCodeSelected = ObservableBoolean()

    /**
     * Notifies the caller before dismissing.
     */
    fun clickClose() {
        onClickClose?.invoke()
        dismiss()
    }

    /**
     * Holds the latest full text from the watcher; this value is passed to onClickConfirm.
     */
    var pwd = ""

    /**
     * True only while the text is exactly four characters long.
     */
    val confirmEnable = ObservableBoolean()

    /**
     * Does not dismiss: the callback decides whether to close the dialog or show an error.
     */
    fun clickConfirm() {
        onClickConfirm?.invoke(pwd)
    }

    override fun createBinding(): ViewDataBinding {
        return DialogLiveRoomPwdBinding.inflate(layoutInflater, this, false).also {
            it.dialog = this
        }
    }

    /**
     * The start, before and count arguments are ignored, and every box is rebuilt from the whole
     * text on each change.
     */
    val onPwdTextChanged: CharSequenceChangeAction = ViewListeners.EditorFactory.textWatcher { s, start, before, count ->
        pwd = s.toString()
        setCode(pwd)
        confirmEnable.value = s.length == 4
    }

    override fun initViews() {
        super.initViews()
        // Dims the background to half and lets the dialog move with the keyboard while typing.
        setDimAmount(0.5f)
        setMoveWithKeyboard(true)
        // setLock picks the title and prompt: lock texts when true, enter-room texts when false.
        if (setLock) {
            title.value = getString(R.string.live_room_lock)
            content.value = getString(R.string.live_room_input_pwd)
        } else {
            title.value = getString(R.string.live_room_enter_the_room)
            content.value = getString(R.string.live_room_please_enter_pwd)
        }
    }

    /**
     * Both callbacks are optional; if they are null, confirm does nothing and close only
     * dismisses.
     */
    var onClickConfirm: ((String) -> Unit)? = null
    var onClickClose: (() -> Unit)? = null

}
