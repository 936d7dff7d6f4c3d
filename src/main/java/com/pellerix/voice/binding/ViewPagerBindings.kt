/*
 * Mirrors a pager horizontally when the autoMirror attribute is true. It flips the pager itself,
 * then flips each page back so page contents still read normally.
 */
package com.pellerix.voice.binding

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager.PageTransformer
import vector.view.pager.ViewPager

object ViewPagerBindings {

    private const val ATTR_AUTO_MIRROR = "android:viewPager_autoMirror"

    @JvmStatic
    @BindingAdapter(ATTR_AUTO_MIRROR)
    fun bindAutoMirror(
        view: ViewPager,
        autoMirror: Boolean?
    ) {
        // false or null leaves the view as it is, so it does not undo an earlier mirror.
        when(autoMirror) {
            true -> {
                view.rotationY = 180f
                view.setPageTransformer(false, MirrorPageTransformer)
            }
            else -> {}
        }
    }

    // Flips each page back so its content is not shown mirrored inside the flipped pager.
    internal object MirrorPageTransformer : PageTransformer {
        override fun transformPage(page: View, position: Float) {
            page.rotationY = 180f
        }
    }
}
