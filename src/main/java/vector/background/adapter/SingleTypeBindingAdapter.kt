/*
 * Reduces the list binding adapter to one item layout; binding runs through bindItem, bind, then
 * bindData.
 */
package vector.background.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

abstract class SingleTypeBindingAdapter<T>(lifecycleOwner: LifecycleOwner? = null) :
    ListBindingAdapter<T>(lifecycleOwner) {

    final override fun getLayoutId(viewType: Int): Int = getLayoutId()
    abstract fun getLayoutId(): Int

    final override fun bindItem(viewType: Int, item: T, binding: ViewDataBinding) {
        bindItem(item, binding)
    }
    /**
     * Overriding any link skips the later ones unless it calls them; bindData does nothing by
     * default.
     */
    open fun bindItem(item: T, binding: ViewDataBinding) = bind(item, binding)
    open fun bind(item: T, binding: ViewDataBinding) = bindData(item, binding)
    open fun bindData(item: T, binding: ViewDataBinding) {}

}
