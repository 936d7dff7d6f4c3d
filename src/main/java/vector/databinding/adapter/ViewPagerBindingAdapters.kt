package vector.databinding.adapter

import androidx.viewpager.widget.ViewPager
import vector.design.ui.pager.adapter.PagerViewModel
import vector.pager.adapter.PagerConfig

object ViewPagerBindingAdapters {

    /**
     * Sets the pages once, from config through viewModel; rtl is the locale direction, which the
     * pages keep in their own layouts.
     */
    @JvmStatic
    fun setAdapter(
        pager: ViewPager, rtl: Boolean?, viewModel: PagerViewModel?, config: PagerConfig?,
        offscreenPageLimit: Int?, listener: ViewPager.OnPageChangeListener?
    ) {
        if (pager.adapter != null || viewModel == null || config == null) return
        offscreenPageLimit?.let { pager.offscreenPageLimit = it }
        listener?.let { pager.addOnPageChangeListener(it) }
        pager.adapter = viewModel.createAdapter(config)
    }

    @JvmStatic
    fun setCurrentItem(pager: vector.view.pager.ViewPager, item: Int, smooth: Boolean?) =
        vector.binding.adapter.ViewPagerBindingAdapter.setCurrentItem(pager, item, smooth)
}
