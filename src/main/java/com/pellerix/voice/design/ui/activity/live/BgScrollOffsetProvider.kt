/*
 * Reports a zero scroll offset for the bg_niv view, whatever defaultDistance is passed.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.R
import com.pellerix.voice.view.scroll.offset.ScrollOffsetProvider

class BgScrollOffsetProvider : ScrollOffsetProvider {

    override fun offset(defaultDistance: Int) = 0

    override fun viewId() = R.id.bg_niv
}
