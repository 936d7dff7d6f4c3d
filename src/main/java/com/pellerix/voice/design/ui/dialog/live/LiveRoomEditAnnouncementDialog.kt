/*
 * Edits a room announcement. etContent holds the text, introStatistics shows its length out of
 * 200, and send passes non-blank text to onClickSend and then dismisses. The binding variable is
 * named activity but receives this dialog. The dismiss(callback) override hides the keyboard
 * before the base dismiss runs.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.LiveRoomEditAnnouncementDialogBinding
import lib.basic.ui.dialog.BaseAhleenDialog
import app.NullableString
import app.binding.bindView
import vector.ext.view.hideKeyboard
import vector.listener.ViewListeners

class LiveRoomEditAnnouncementDialog(context: Context): BaseAhleenDialog(context) {

    /** 点击发送 */
    var onClickSend: ((String) -> Unit) ? = null

    /** 输入框 */
    private val inputEt by bindView<EditText>(R.id.input_et)

    /** 输入的内容 */
    val etContent = NullableString()

    /** 输入的字符次数 */
    val introStatistics = NullableString("0/200")

    /** 点击取消 */
    fun cancel() {
        inputEt.hideKeyboard()
        dismiss()
    }

    /** 点击发送 */
    fun send() {
        // Blank text such as "   " returns at once, without a callback or dismiss, so the dialog
        // stays open.
        if (etContent.valueOrEmpty().isBlank()) return
        onClickSend?.invoke(etContent.valueOrEmpty())
        dismiss()
    }

    /** 输入框内容监听 */
    val contentAfterTextChanged = ViewListeners.EditorFactory.editableWatcher { text ->
        introStatistics.value = "${text.toString().trim().length}/200"
    }

    override fun inflateBinding(): ViewDataBinding {
        val binding = LiveRoomEditAnnouncementDialogBinding.inflate(layoutInflater, this, false)
        binding.activity = this
        return binding
    }

    override fun configureWindow() {
        setMoveWithKeyboard(true)
    }

    /** 填充文字内容 */
    fun setContent(content: String) {
        this.etContent.value = content
        // This counts the raw length, while the watcher counts after trim, so "  hi " shows 5/200
        // here but 2/200 once it is edited.
        introStatistics.value = "${content.length}/200"
    }

    override fun dismiss(callback: () -> Unit) {
        inputEt.hideKeyboard()
        super.dismiss(callback)
    }

}
