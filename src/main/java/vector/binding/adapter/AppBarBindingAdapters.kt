package vector.binding.adapter

import com.google.android.material.appbar.AppBarLayout
import vector.listener.AppBarOffsetAction

/** Binding adapter that hands an [AppBarLayout]'s vertical offset to an [AppBarOffsetAction]. */
object AppBarBindingAdapters {

    @JvmStatic
    fun setOnOffsetChanged(view: AppBarLayout, action: AppBarOffsetAction?) {
        if (action == null) return
        view.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset -> action.block(layout, offset) })
    }
}
