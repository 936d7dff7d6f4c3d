package lib.ahleen.fragment

import androidx.annotation.CallSuper
import vector.viewmodel.BaseViewModel
import vector.mvvm.view.fragment.ViewModelOwner

abstract class BaseFragment<VM : BaseViewModel> : ViewModelOwner<VM>() {

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so loadData must tolerate repeats.
        loadData()
    }

    /**
     * 载入数据
     */
    open fun loadData() {

    }
}
