package vector.design.ui.pager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import vector.pager.adapter.PagerConfig

/**
 * Makes the page adapter of a fragment's pager; pages are the fragment's children.
 */
open class PagerViewModel(private val fragment: Fragment) {

    fun createAdapter(config: PagerConfig): PagerAdapter =
        object : FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = config.getItemCount()

            override fun getItem(position: Int): Fragment = requireNotNull(config.createFragment(position))
        }
}
