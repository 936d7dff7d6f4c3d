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

    /** How a swipe on this page is taken; 0, the default, leaves it to the page's own views. */
    var swipeMode = 0
        private set

    fun setSwipeMode(mode: Int) {
        swipeMode = mode
    }
}
