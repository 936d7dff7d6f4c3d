/*
 * Registers a ViewPager page-change listener that ignores scroll callbacks and passes only the
 * newly selected page index to the block.
 */
package vector.ext.view

import androidx.viewpager.widget.ViewPager

fun ViewPager.addOnPageSelected(block: (position: Int) -> Unit) {
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(index: Int) {
            block.invoke(index)
        }

    })
}
