/*
 * Shows a centered loading dialog with a light 0.1 dim behind it, inflating a binding that this
 * class gives no variables.
 */
package lib.ahleen.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import lib.ahleen.binding.LoadingDialogBinding
import lib.basic.ui.dialog.BaseAhleenDialog

/**
 加载中弹框
 */
class LoadingDialog(
    context: Context
) : BaseAhleenDialog(context) {

    override fun createBinding(): ViewDataBinding {
        return LoadingDialogBinding.inflate(layoutInflater, this, false)
    }

    override fun setupWindow() {
        setDimAmount(0.1f)
        setGravity(Gravity.CENTER)
    }
}
