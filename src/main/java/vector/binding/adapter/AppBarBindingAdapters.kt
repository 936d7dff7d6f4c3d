package vector.binding.adapter

import com.google.android.material.appbar.AppBarLayout
import com.pellerix.voice.R
import vector.listener.AppBarOffsetAction

/** Binding adapter that hands an [AppBarLayout]'s vertical offset to an [AppBarOffsetAction]. */
object AppBarBindingAdapters {

    @JvmStatic
    fun setOnOffsetChanged(view: AppBarLayout, action: AppBarOffsetAction?) {
        (view.getTag(R.id.offset_changed_listener) as? AppBarLayout.OnOffsetChangedListener)?.let { view.removeOnOffsetChangedListener(it) }
        if (action == null) return
        val listener = AppBarLayout.OnOffsetChangedListener { layout, offset -> action.block(layout, offset) }
        view.setTag(R.id.offset_changed_listener, listener)
        view.addOnOffsetChangedListener(listener)
    }
}
