/*
 * Gives a screen a view model, made while the decor view is built in onCreate. The model then
 * receives onResume and onActivityResult calls after the base class has handled them, so every
 * later lifecycle call finds it set.
 */
package vector.design.ui.activity

import android.content.Intent
import vector.viewmodel.BaseViewModel
import vector.design.ui.decor.StateLayout
import vector.ext.getViewModel

/**
 * Note:
 * All subclasses of this activity should invoke viewModel.onActivityResult() if override.
 */
abstract class ActivityEx<VM : BaseViewModel> : SimpleActivityEx() {

    lateinit var viewModel: VM
        private set

    protected open fun createViewModel(): VM? = null

    final override fun createDecorView(): StateLayout {
        // The method is final, so no subclass can skip assigning viewModel. A model returned by
        // createViewModel takes priority, and a null return falls back to getViewModel.
        viewModel = createViewModel() ?: getViewModel()
        return super.createDecorView()
    }

    override fun release() {
        removeBackground()
        resetState()
        recycle()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }
}
