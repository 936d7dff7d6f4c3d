/*
 * Reduces the base expandable adapter to one group layout and one child layout: these overrides
 * ignore the view type the base adapter passes and forward to four parameterless hooks.
 */
package vector.background.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import vector.util2.TreeNode

/**
 * Expandable binding adapter with a single group layout and a single child layout.
 */
abstract class ExpandableBindingAdapter<Group : TreeNode<Child>, Child>(lifecycleOwner: LifecycleOwner? = null)
    : BaseExpandableBindingAdapter<Group, Child>(lifecycleOwner) {

    /**
     * Not final, unlike the group override, so a subclass may still pick child layouts by view
     * type.
     */
    override fun getChildLayout(itemViewType: Int): Int = getChildLayoutId()

    final override fun getGroupLayout(itemViewType: Int): Int = getGroupLayoutId()

    override fun bindChild(itemViewType: Int, item: Child, binding: ViewDataBinding) {
        onBindChild(item, binding)
    }

    override fun bindGroup(itemViewType: Int, item: Group, binding: ViewDataBinding) {
        onBindGroup(item, binding)
    }

    abstract fun getChildLayoutId(): Int

    abstract fun getGroupLayoutId(): Int

    abstract fun onBindChild(item: Child, binding: ViewDataBinding)

    abstract fun onBindGroup(item: Group, binding: ViewDataBinding)

}
