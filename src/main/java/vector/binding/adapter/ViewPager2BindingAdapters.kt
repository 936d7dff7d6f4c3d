package vector.binding.adapter

import androidx.databinding.InverseBindingListener
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.pellerix.voice.R
import vector.pager.adapter.PagerConfig
import vector.pager.adapter.PagerFragmentAdapter
import vector.view.pager.ViewPager2

/**
 * Binding adapters of [ViewPager2]: fragment pages from a [PagerConfig] and the current page both
 * ways.
 */
object ViewPager2BindingAdapters {

    @JvmStatic
    fun setAdapter(view: ViewPager2, adapter: PagerFragmentAdapter?, config: PagerConfig?) {
        if (adapter == null || config == null) return
        if (view.adapter !== adapter) view.adapter = adapter
        adapter.bind(config, view)
    }

    @JvmStatic
    fun setCurrentItem(view: ViewPager2, item: Int?, smooth: Boolean?) {
        if (item != null && item != view.currentItem) view.setCurrentItem(item, smooth == true)
    }

    @JvmStatic
    fun getCurrentItem(view: ViewPager2): Int = view.currentItem

    /** [attrChanged] hears each page change so the bound current item can be written back. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setPageChangeListeners(view: ViewPager2, scrolled: Any?, selected: Any?, stateChanged: Any?, attrChanged: InverseBindingListener?) {
        (view.getTag(R.id.page_change_callback) as? OnPageChangeCallback)?.let { view.pager.unregisterOnPageChangeCallback(it) }
        val callback = object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                attrChanged?.onChange()
            }
        }
        view.setTag(R.id.page_change_callback, callback)
        view.pager.registerOnPageChangeCallback(callback)
    }
}
