package vector.ext.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty

/**
 * A view of the holder's item, looked up by id on first read.
 */
fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> {
    var view: V? = null
    return ReadOnlyProperty { holder, property ->
        view ?: (holder.itemView.findViewById<V>(id) ?: error("View ${property.name} ($id) not found")).also { view = it }
    }
}
