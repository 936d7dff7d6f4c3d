/*
 * Declares two pager binding hooks with empty default bodies, so implementers override only the
 * one they need.
 */
package vector.pager.adapter

import vector.view.pager.ViewPager
import vector.view.pager.ViewPager2

interface PagerCallback {

    fun bindViewPager(model: PagerConfig, viewPager: ViewPager) {
    }

    fun bindViewPager2(model: PagerConfig, viewPager: ViewPager2) {
    }

}
