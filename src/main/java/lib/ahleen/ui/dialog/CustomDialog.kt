/*
 * Shows a centered, data-bound dialog whose title, content, confirm and cancel texts are
 * observable fields that the layout reads through the dialog passed to its binding. Unlike the
 * common dialog, only the content has a visibility flag, and it stays false until a content setter
 * runs. Each button runs its optional callback and then dismisses the dialog.
 */
package lib.ahleen.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.R
import lib.ahleen.binding.CustomDialogBinding2
import lib.basic.ui.dialog.BaseAhleenDialog
import vector.listener.ViewListeners
import vector.util.resString

/**
 自定义对话框
 */
class CustomDialog(context: Context) : BaseAhleenDialog(context) {

    val title = NullableString()

    val content = NullableString()
    /**
     * Both setContent overloads turn this flag on, and nothing in this class turns it off.
     */
    val contentVisible = ObservableBoolean(false)

    val confirm = NullableString(R.string.confirm.resString())
    val cancel = NullableString(R.string.cancel.resString())

    var onClickConfirm: (() -> Unit)? = null
    var onClickCancel: (() -> Unit)? = null

    /**
     * The callback runs before dismissal; with no callback the click only dismisses.
     */
    val confirmClick = ViewListeners.clickListener {
        onClickConfirm?.invoke()
        dismissDialog()
    }

    val cancelClick = ViewListeners.clickListener {
        onClickCancel?.invoke()
        dismissDialog()
    }

    override fun createBinding(): ViewDataBinding {
        val binding = CustomDialogBinding2.inflate(layoutInflater, this, false)
        binding.dialog = this
        return binding
    }

    override fun setupWindow() {
        setGravity(Gravity.CENTER)
        setDimAmount(0.4f)
    }

    /**
     * The title and button setters change only the text, never any visibility.
     */
    fun setCancel(cancel: String) {
        this.cancel.value = cancel
    }

    fun setConfirm(confirm: String) {
        this.confirm.value = confirm
    }

    fun setContent(content: String) {
        this.content.value = content
        this.contentVisible.value = true
    }

    fun setCancel(@StringRes resId: Int) {
        cancel.value = resId.resString()
    }

    fun setConfirm(@StringRes resId: Int) {
        confirm.value = resId.resString()
    }

    fun setTitle(@StringRes resId: Int) {
        title.value = resId.resString()
    }

    fun setTitle(title: String) {
        this.title.value = title
    }

    fun setContent(@StringRes resId: Int) {
        content.value = resId.resString()
        this.contentVisible.value = true
    }
}
