/*
 * Replaces the recycler that the base list view takes from getRecyclerView with an
 * OuterRecycleView, built from the base view's attributes.
 */
package com.pellerix.voice.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import vector.view.scrollable.ListView

class OuterListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ListView(context, attrs, defStyleAttr) {

    override fun getRecyclerView(): RecyclerView {
        val rv = OuterRecycleView(context, attrs)
        // A freshly generated id keeps this recycler from clashing with other view ids in the
        // hierarchy.
        rv.id = ViewCompat.generateViewId()
        // disable view cache
        rv.setItemViewCacheSize(0)
        return rv
    }

}
