/*
 * Binds a view model to BaseFragment: the model is fetched just before the decor is built,
 * notified on attach, and given the activity results routed here.
 */
package vector.mvvm.view.fragment

import android.content.Intent
import vector.design.ui.decor.StateLayout
import vector.ext.getViewModel
import vector.viewmodel.BaseViewModel

abstract class ViewModelOwner<VM : BaseViewModel> : BaseFragment() {
    lateinit var viewModel: VM
        private set

    val vm: VM get() = viewModel

    final override fun createDecorView(): StateLayout {
        viewModel = getViewModel()
        return super.createDecorView()
    }

    override fun attach() {
        // This runs on every attach call, before the base class's loaded guard.
        viewModel.onResume()
        super.attach()
    }

    override fun onResultData(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
    }
}
