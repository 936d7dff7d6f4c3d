package vector.binding.adapter

import vector.pager.adapter.PagerConfig
import vector.pager.adapter.PagerFragmentAdapter
import vector.view.pager.ViewPager2

/**
 * Binding adapters of [ViewPager2] where the layout gives only a [PagerConfig]: the pager keeps
 * (or gets) a [PagerFragmentAdapter] of its activity, plus its swipe and offscreen settings.
 */
object ViewPager2BindingAdapter {

    @JvmStatic
    fun setAdapter(view: ViewPager2, adapter: PagerFragmentAdapter?, config: PagerConfig?) {
        if (config == null) return
        val activity = view.context.findActivity() ?: return
        ViewPager2BindingAdapters.setAdapter(view, adapter ?: (view.adapter as? PagerFragmentAdapter) ?: PagerFragmentAdapter(activity), config)
    }

    @JvmStatic
    fun setUserInputEnabled(view: ViewPager2, enabled: Boolean) {
        view.isUserInputEnabled = enabled
    }

    @JvmStatic
    fun setOffscreenPageLimit(view: ViewPager2, limit: Int) {
        view.offscreenPageLimit = limit
    }
}
