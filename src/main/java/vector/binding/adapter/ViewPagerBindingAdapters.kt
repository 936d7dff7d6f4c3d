package vector.binding.adapter

import androidx.databinding.InverseBindingListener
import com.pellerix.voice.binding.ViewPagerBindings
import vector.pager.adapter.PagerConfig
import vector.pager.adapter.PagerFragmentAdapter2
import vector.view.pager.ViewPager

/**
 * Binding adapters of a tab [ViewPager] whose fragment pages come from a [PagerConfig] through a
 * [PagerFragmentAdapter2]; the current page is bound both ways.
 */
object ViewPagerBindingAdapters {

    /** Shows [config]'s pages through [adapter]; [mirrored] turns the pager for right-to-left locales. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setPagerState(
        view: ViewPager,
        mirrored: Boolean?,
        adapter: PagerFragmentAdapter2?,
        config: PagerConfig?,
        fifth: Any?,
        sixth: Any?
    ) {
        if (adapter == null || config == null) return
        adapter.bindData(config, view)
        if (view.adapter !== adapter) view.adapter = adapter else adapter.notifyDataSetChanged()
        ViewPagerBindings.bindAutoMirror(view, mirrored)
    }

    @JvmStatic
    fun setCurrentItem(view: ViewPager, item: Int, smooth: Boolean?) =
        ViewPagerBindingAdapter.setCurrentItem(view, item, smooth)

    @JvmStatic
    fun getCurrentPosition(view: ViewPager): Int = ViewPagerBindingAdapter.getCurrentItem(view)

    @JvmStatic
    fun setPageListener(
        view: ViewPager,
        scrolled: ((Int, Float, Int) -> Unit)?,
        selected: ((Int) -> Unit)?,
        stateChanged: ((Int) -> Unit)?,
        attrChanged: InverseBindingListener?
    ) = ViewPagerBindingAdapter.setOnPageChangeListener(view, scrolled, selected, stateChanged, attrChanged)
}
