package vector.ext.lazy

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import vector.ext.view.bindView

/**
 * The view delegates of vector.ext.view for callers that name the owner.
 */
object ViewDelegates {
    @JvmStatic
    fun <V : View> bindView(owner: Activity, @IdRes id: Int) = owner.bindView<V>(id)

    @JvmStatic
    fun <V : View> bindView(owner: View, @IdRes id: Int) = owner.bindView<V>(id)
}
