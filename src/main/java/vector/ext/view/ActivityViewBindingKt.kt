package vector.ext.view

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty
import vector.ext.lazy.ViewDelegates

/** Finds the activity's view with [id] on first read. */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Any?, V> = ViewDelegates.bindView(this, id)
