package vector.ext.view

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import vector.design.ui.dialog.DialogEx
import vector.ext.lazy.LazyProperty

// Property delegates that find a view by id on first read and keep it.

fun <V : View> Fragment.bindView(@IdRes id: Int): ReadOnlyProperty<Fragment, V> =
    LazyProperty { f, _ -> f.requireView().findViewById<V>(id) }

fun <V : View> View.bindView(@IdRes id: Int): ReadOnlyProperty<View, V> =
    LazyProperty { v, _ -> v.findViewById<V>(id) }

fun <V : View> DialogEx.bindView(@IdRes id: Int): ReadOnlyProperty<DialogEx, V> =
    LazyProperty { d, _ -> d.findViewById<V>(id) as V }

fun <V : View> RecyclerView.ViewHolder.bindView(@IdRes id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    LazyProperty { h, _ -> h.itemView.findViewById<V>(id) }
