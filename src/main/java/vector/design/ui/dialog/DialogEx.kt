package vector.design.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A dialog built from a binding, and a [LifecycleOwner] for it: started while shown, stopped when
 * hidden or dismissed, destroyed with its host activity. The window is a [TouchCancelDialog];
 * [onInitDialog] runs once the content is set.
 */
abstract class DialogEx(val context: Context?) : LifecycleOwner {

    private val dispatcher = LifecycleDispatcher(this)
    override val lifecycle: Lifecycle get() = dispatcher.lifecycle

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    var binding: ViewDataBinding? = null
        private set

    private val dialogLazy = lazy { createDialog() }
    private val dialog: TouchCancelDialog by dialogLazy

    val isShowing: Boolean get() = dialog.isShowing

    init {
        dispatcher.dispatchCreate()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismiss()
                dispatcher.dispatchDestroy()
            }
        })
    }

    protected abstract fun onCreateBinding(): ViewDataBinding

    protected open fun onCreateLayoutParams(): ViewGroup.LayoutParams? = null

    protected open fun onInitDialog() {}

    protected open fun onShow() {}

    protected open fun onHide() {}

    protected open fun onDismiss() {}

    private fun createDialog(): TouchCancelDialog {
        val dialog = TouchCancelDialog(context!!, 0)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val b = onCreateBinding()
        b.lifecycleOwner = this
        binding = b
        val params = onCreateLayoutParams()
        if (params != null) dialog.setContentView(b.root, params) else dialog.setContentView(b.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params?.let { dialog.window?.setLayout(it.width, it.height) }
        dialog.dismissListener = {
            dispatcher.dispatchStop()
            onHide()
        }
        dialog.setOnDismissListener {
            dispatcher.dispatchStop()
            onDismiss()
        }
        onInitDialog()
        return dialog
    }

    fun <V : View> findViewById(id: Int): V? = dialog.findViewById(id)

    fun setCancelable(cancelable: Boolean) = dialog.setCancelable(cancelable)

    fun setDimAmount(amount: Float) {
        dialog.window?.setDimAmount(amount)
    }

    fun showDialog() {
        if (dialog.isShowing) return
        dialog.show()
        dispatcher.dispatchStart()
        onShow()
    }

    fun hide() = dialog.hide()

    fun dismiss() {
        // Before the dialog is built there is no window to close.
        if (dialogLazy.isInitialized()) dialog.dismiss()
    }
}
