/*
 * Drives a TextSwitcher that rotates room-entry items. Bound EnterRoom values are added, bound
 * strings remove an entry, and the timing and item layout come from optional attributes.
 */
package com.pellerix.voice.binding

import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import com.pellerix.voice.model.live.EnterRoom
import com.pellerix.voice.view.TextSwitcher
import kotlin.jvm.JvmStatic

object TextSwitcherBindingAdapter {


    private const val ATTR_LAYOUT_ID = "android:textSwitcher_layoutId"

    private const val ATTR_PUT = "android:textSwitcher_put"

    private const val ATTR_REMOVE = "android:textSwitcher_remove"

    private const val ATTR_ANIMATE_DURATION = "android:textSwitcher_animateDuration"
    private const val ATTR_SWITCHER_DURATION = "android:textSwitcher_switcherDuration"

    @JvmStatic
    @BindingAdapter(ATTR_PUT)
    fun bindPut(view: TextSwitcher, data: EnterRoom?) {
        // Each non-null value is added as it arrives, so this attribute works as a stream of
        // additions rather than a fixed list.
        if (data != null) {
            view.addRoom(data)
        }
    }

    @JvmStatic
    @BindingAdapter(ATTR_REMOVE)
    fun bindRemove(view: TextSwitcher, data: String?) {
        // The string is passed to removeRoom to pick which entry goes. Null is ignored.
        if (data != null) {
            view.removeRoom(data)
        }
    }

    /**
     * Because requireAll is false, either duration or the layout id may be left out. Missing ones
     * arrive as null and keep the view's current setting.
     */
    @JvmStatic
    @BindingAdapter(requireAll = false, value = [ATTR_ANIMATE_DURATION, ATTR_SWITCHER_DURATION, ATTR_LAYOUT_ID])
    fun bindDurations(
        view: TextSwitcher,
        animate: Long?,
        switcher: Long?,
        @LayoutRes layout: Int?
    ) {
        if (animate != null) {
            view.animationInDuration = animate
        }
        if (switcher != null) {
            view.switcherDuration = switcher
        }

        if (layout != null) {
            // The value is a layout resource id, as marked by @LayoutRes, and it is set after both
            // durations.
            view.layoutId = layout
        }
    }
}
