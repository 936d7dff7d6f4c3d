/*
 * A friend-request dialog with a text field. Submit hides the keyboard, passes the typed text to
 * onClickRequest and dismisses, while cancel only hides the keyboard and dismisses. request holds
 * the text given to setContent. The window is set so that a touch outside does not close it and it
 * moves with the keyboard.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.FriendRequestDialogBinding
import lib.basic.ui.dialog.BaseAhleenDialog
import app.NullableString
import app.binding.bindView
import vector.ext.view.hideKeyboard

class FriendRequestDialog(context: Context): BaseAhleenDialog(context) {

    /** 点击申请 */
    var onClickRequest: ((String) -> Unit) ? = null

    /** 请求的 */
    val request = NullableString()

    /** 输入框 */
    private val inputEt by bindView<EditText>(R.id.input_et)

    /** 清除输入内容 */
    fun clearInput() {
        inputEt.setText("")
    }

    /** 取消 */
    fun cancel() {
        inputEt.hideKeyboard()
        dismiss()
    }

    /** 提交 */
    fun submit() {
        inputEt.hideKeyboard()
        // The text is sent as typed, even when empty; nothing is trimmed or checked first.
        onClickRequest?.invoke(inputEt.text.toString())
        dismiss()
    }

    override fun inflateBinding(): ViewDataBinding {
        val binding = FriendRequestDialogBinding.inflate(layoutInflater, this, false)
        binding.dialog = this
        return binding
    }

    override fun configureWindow() {
        setDimAmount(0.6f)
        setDismissOnTouchOutside(false)
        setMoveWithKeyboard(true)
    }

    /** 填充 */
    fun setContent(content: String) {
        this.request.value = content
    }

}
