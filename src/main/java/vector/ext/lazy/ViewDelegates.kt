package vector.ext.lazy

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty

/** Property delegates that find a view of an activity by id on first read. */
object ViewDelegates {

    @JvmStatic
    fun <V : View> bindView(activity: Activity, id: Int): ReadOnlyProperty<Any?, V> {
        var view: V? = null
        return ReadOnlyProperty { _, property ->
            view ?: (activity.findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found."))
                .also { view = it }
        }
    }

    @JvmStatic
    fun <V : View> bindView(owner: View, id: Int): ReadOnlyProperty<Any?, V> {
        var view: V? = null
        return ReadOnlyProperty { _, property ->
            view ?: (owner.findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found."))
                .also { view = it }
        }
    }
}
