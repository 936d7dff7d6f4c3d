package vector.binding.adapter

import android.content.Context
import android.content.ContextWrapper
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.FragmentActivity
import vector.pager.adapter.PagerConfig
import vector.pager.adapter.PagerFragmentAdapter2
import vector.view.pager.ViewPager

/**
 * Binding adapters of [ViewPager]: fragment pages from a [PagerConfig], the current page both ways,
 * and whether the user may swipe.
 */
object ViewPagerBindingAdapter {

    @JvmStatic
    fun setScrollEnabled(view: ViewPager, enabled: Boolean) {
        view.scrollEnabled = enabled
    }

    /** [attrChanged] hears each page change so the bound current item can be written back. */
    @JvmStatic
    fun setOnPageChangeListener(
        view: ViewPager,
        scrolled: ((Int, Float, Int) -> Unit)?,
        selected: ((Int) -> Unit)?,
        stateChanged: ((Int) -> Unit)?,
        attrChanged: InverseBindingListener?
    ) {
        view.addPageChangeListener {
            onPageScrolled { position, offset, pixels -> scrolled?.invoke(position, offset, pixels) }
            onPageSelected { position ->
                selected?.invoke(position)
                attrChanged?.onChange()
            }
            onPageScrollStateChanged { state -> stateChanged?.invoke(state) }
        }
    }

    @JvmStatic
    fun setCurrentItem(view: ViewPager, item: Int?, smooth: Boolean?) {
        if (item != null && item != view.currentItem) view.setCurrentItem(item, smooth == true)
    }

    @JvmStatic
    fun getCurrentItem(view: ViewPager): Int = view.currentItem

    /** Shows the fragments of [config] in the pager of the hosting activity (the other values are unused). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setAdapter(view: ViewPager, first: Any?, second: Any?, config: PagerConfig?, fourth: Any?, fifth: Any?) {
        if (config == null) return
        val activity = view.context.findActivity() ?: return
        val adapter = (view.adapter as? PagerFragmentAdapter2) ?: PagerFragmentAdapter2(activity)
        adapter.bindData(config, view)
        // The pages' fragments live as long as the screen (MainActivity holds its tabs), so all stay attached.
        if (config.getItemCount() > 0) view.offscreenPageLimit = config.getItemCount()
        if (view.adapter !== adapter) view.adapter = adapter else adapter.notifyDataSetChanged()
        config.currentItem?.let { view.setCurrentItem(it, false) }
    }

}

/** The activity a pager's context stands for, through its wrappers. */
internal fun Context.findActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
