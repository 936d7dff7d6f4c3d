/*
 * Shows a data-bound dialog with an optional title and content and with confirm and cancel
 * buttons, whose texts and visibility live in observable fields. The binding receives the dialog
 * itself as its variable, so the layout reads these fields and the setters only write them. Each
 * button runs its optional callback and then dismisses the dialog.
 */
package lib.ahleen.ui.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.R
import lib.pellerix.binding.CommonDialogBinding
import lib.basic.ui.dialog.BaseAhleenDialog
import vector.listener.ViewListeners
import vector.util.resString

class CommonDialog(context: Context) : BaseAhleenDialog(context) {

    companion object Builder {
        /**
         * Builds a dialog and runs init on it, so a caller sets texts and callbacks in one block;
         * create does not show the dialog.
         */
        inline fun create(context: Context, init: CommonDialog.() -> Unit): CommonDialog {
            return CommonDialog(context).apply(init)
        }
    }

    val title = NullableString()
    /**
     * Title and content start hidden; only their setters below turn them on.
     */
    val titleVisible = ObservableBoolean()

    val content = NullableString()
    val contentVisible = ObservableBoolean()

    val confirm = NullableString(R.string.confirm.resString())
    /**
     * Both buttons start visible, with default confirm and cancel texts taken from resources.
     */
    val confirmVisible = ObservableBoolean(true)

    val cancel = NullableString(R.string.cancel.resString())
    val cancelVisible = ObservableBoolean(true)

    var onClickConfirm: (() -> Unit)? = null
    var onClickCancel: (() -> Unit)? = null

    /**
     * The callback runs first and the dialog is dismissed afterwards; with a null callback the
     * click only dismisses.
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
        val binding = CommonDialogBinding.inflate(layoutInflater, this, false)
        binding.dialog = this
        return binding
    }

    override fun setupWindow() {
        setDimAmount(0.4f)
    }

    /**
     * Each text setter also makes its part visible, so setting a text after hiding that part shows
     * it again.
     */
    fun setCancel(cancel: String) {
        this.cancel.value = cancel
        this.cancelVisible.value = true
    }

    fun setCancel(@StringRes resId: Int) {
        this.cancel.value = resId.resString()
        this.cancelVisible.value = true
    }

    fun setCancelVisible(show: Boolean) {
        this.cancelVisible.value = show
    }

    fun setConfirm(confirm: String) {
        this.confirm.value = confirm
        this.confirmVisible.value = true
    }

    fun setConfirm(@StringRes resId: Int) {
        this.confirm.value = resId.resString()
        this.confirmVisible.value = true
    }

    fun setConfirmVisible(show: Boolean) {
        this.confirmVisible.value = show
    }

    fun setContent(content: String) {
        this.content.value = content
        this.contentVisible.value = true
    }

    fun setContent(@StringRes resId: Int) {
        this.content.value = resId.resString()
        this.contentVisible.value = true
    }

    fun setTitleRes(@StringRes resId: Int, bold: Boolean = false) {
        this.title.value = resId.resString()
        this.titleVisible.value = true
    }

    fun setTitle(title: String, bold: Boolean = false) {
        this.title.value = title
        this.titleVisible.value = true
    }
}
