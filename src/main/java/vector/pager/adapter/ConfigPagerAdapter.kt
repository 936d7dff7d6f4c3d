package vector.pager.adapter

import vector.view.pager.ViewPager

/**
 * A pager adapter whose pages come from a [PagerConfig].
 */
interface ConfigPagerAdapter {
    fun bindData(config: PagerConfig, viewPager: ViewPager)
}
