/*
 * Fragment state pager adapter that takes its pages from a PagerConfig, reading the page count,
 * fragments and titles from the current config. Binding a different config marks the data as
 * changed, so getItemPosition drops every page until notifyDataSetChanged runs.
 */
package vector.pager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import vector.ext.checkNotNull
import vector.view.pager.ViewPager

// behavior 1: only the current page's fragment is resumed
open class PagerFragmentAdapter2 private constructor(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), ConfigPagerAdapter {

    private var config: PagerConfig? = null

    private fun computeCount(): Int {
        return config?.getItemCount() ?: 0
    }

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager)
    constructor(fragment: Fragment) : this(fragment.childFragmentManager)

    private var dataChanged = false

    override fun bindData(config: PagerConfig, viewPager: ViewPager) {
        // The first bind never sets the flag. A later bind sets it only when the new config is not
        // equal to the old one, which for PagerConfig means a different instance, since the class
        // declares no equals.
        if (this.config != null && this.config != config) {
            dataChanged = true
        }
        this.config = config
    }

    override fun getItem(position: Int): Fragment {
        return config?.createFragment(position).checkNotNull("Can not new a Fragment.")
    }

    override fun getCount(): Int {
        return computeCount()
    }

    override fun getItemPosition(`object`: Any): Int {
        return if (dataChanged) POSITION_NONE else POSITION_UNCHANGED
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns null when the config has no titles; a position past the end of the titles list
        // throws IndexOutOfBoundsException.
        return config?.titles?.get(position)
    }

    override fun notifyDataSetChanged() {
        // The flag is cleared only after super has notified observers, so getItemPosition calls
        // made during that notification still return POSITION_NONE.
        super.notifyDataSetChanged()
        dataChanged = false
    }
}
