/*
 * Lets a BaseAhleenDialog declare view properties bound by ID. bindView wraps a lookup through the
 * dialog's findViewById in a LazyValue, so the view is found on first read and then cached. A
 * missing view throws IllegalStateException naming the ID and the property.
 */
package app.binding

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import lib.basic.ui.dialog.BaseAhleenDialog

/**
 * Create view binding to a given view ID for [Dialog].
 */
fun<V : View> BaseAhleenDialog.bindView(id: Int): ReadOnlyProperty<BaseAhleenDialog, V> = bindView(id, viewFinder())

private fun BaseAhleenDialog.viewFinder(): BaseAhleenDialog.(Int) -> View? = { findViewById(it) }

@JvmName("viewNonOptional")
private fun <T, V : View> bindView(id: Int, finder: (T, Int) -> View?): LazyValue<T, V> {
    return LazyValue { thisRef: T, desc: KProperty<*> ->
        finder(thisRef, id) as V? ?: throwMissingView(id, desc)
    }
}

@JvmName("throwMissingView")
private fun throwMissingView(id: Int, desc: KProperty<*>): Nothing {
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")
}
