package vector.ext.lazy

import android.view.View
import kotlin.properties.ReadOnlyProperty

/** Property delegates that find a child of a view by id on first read. */
object ViewBinder {

    @JvmStatic
    fun <V : View> bindView(parent: View, id: Int): ReadOnlyProperty<Any?, V> {
        var view: V? = null
        return ReadOnlyProperty { _, property ->
            view ?: (parent.findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found."))
                .also { view = it }
        }
    }
}
