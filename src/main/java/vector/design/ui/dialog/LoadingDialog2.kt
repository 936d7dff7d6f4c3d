/*
 * Full-screen loading dialog built on DialogEx. It cannot be cancelled, dims the content behind it
 * by half and inflates a data-bound layout that holds a reference to the dialog. Its progress view
 * is started on show and stopped on hide or dismiss.
 */
package vector.design.ui.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import vector.databinding.LayoutDialogLoadingBinding
import vector.ext.view.bindView
import vector.util.LayoutParamsFactory
import vector.view.ProgressView

class LoadingDialog2(
        context: Context?) : DialogEx(context) {


    /**
     * Refers to the view with id progress_view, so the inflated layout must contain that id.
     */
    private val progressView: ProgressView by bindView(R.id.progress_view)

    override fun onInitDialog() {
        setCancelable(false)
        setDimAmount(0.5f)
    }

    override fun onCreateLayoutParams(): ViewGroup.LayoutParams? {
        return LayoutParamsFactory.viewGroupParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateBinding(): ViewDataBinding {
        val dataBinding = LayoutDialogLoadingBinding.inflate(layoutInflater)
        // Hands this dialog to the layout's binding variable so its binding expressions can reach
        // the dialog.
        dataBinding.setDialog(this)
        return dataBinding
    }

    override fun onShow() {
        progressView.start()
    }

    override fun onHide() {
        progressView.stop()
    }

    override fun onDismiss() {
        progressView.stop()
    }
}
