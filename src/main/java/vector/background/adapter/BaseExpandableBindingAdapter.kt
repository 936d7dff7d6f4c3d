package vector.background.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import vector.ext.ElseBlock
import vector.util2.TreeNode

/**
 * Binding adapter for android.widget.ExpandableListView.
 * [Group] must implement interface [TreeNode] to provide its children and children count
 * see [TreeNode]
 */
abstract class BaseExpandableBindingAdapter<Group : TreeNode<Child>, Child>(
    private val lifecycleOwner: LifecycleOwner? = null
) : BaseExpandableListAdapter() {

    // Setting a non-null list refreshes the views
    var groups: List<Group>? = null
        set(value) {
            // The field is stored first; assigning null still clears the data but skips
            // notifyDataSetChanged.
            field = value
            value ?: return
            notifyDataSetChanged()
        }

    /**
     * Gets the data associated with the specified group position.
     *
     * @param groupPosition the zero-based group position
     * @return the data of the specified group
     */
    override fun getGroup(groupPosition: Int): Group? {
        // Null only while groups is null; an out-of-range position still throws from List.get.
        return groups?.get(groupPosition)
    }

    /**
     * Gets the data associated with the given child within the given group.
     *
     * @param groupPosition the zero-based group position
     * @param childPosition the zero-based child position within the group
     * @return the data of the child
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Child? {
        return groups?.get(groupPosition)?.getChildAt(childPosition)
    }

    /**
     * Indicates whether the child and group IDs are stable across changes to the
     * underlying data.
     *
     * @return whether or not the same ID always refers to the same object
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Gets a View that displays the data for the given child within the given
     * group.
     *
     * @param groupPosition the position of the group that contains the
     * child
     * @param childPosition the position of the child (for which the View
     * is returned) within the group
     * @param isLastChild   Whether the child is the last child within the group
     * @param convertView   the old view to reuse, if possible. You should check
     * that this view is non-null and of an appropriate type before
     * using. If it is not possible to convert this view to display
     * the correct data, this method can create a new view.
     * @param parent        the parent that this view will eventually be attached to
     * @return the View corresponding to the data at the specified
     * position.
     */
    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean,
        convertView: View?, parent: ViewGroup?
    ): View {
        // The view type picks both the layout to inflate and the type passed to bindChild.
        val itemViewType = getChildType(groupPosition, childPosition)
        val view: View = if (convertView == null) {
            // attachToRoot is false because the list view attaches the returned view itself.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent?.context),
                getChildLayout(itemViewType),
                parent,
                false
            )
            val result = binding.root
            // With a null owner, LiveData used in the layout is not observed.
            binding.lifecycleOwner = lifecycleOwner
            // The tag is how a reused convertView gives its binding back on later calls.
            result.tag = BindingViewHolder(binding)
            result
        } else convertView

        view.run {
            val holder = this.tag
            // A convertView without a BindingViewHolder tag is returned without binding.
            if (holder != null && holder is BindingViewHolder) {
                holder.binding?.run {
                    // A null child skips binding, so a reused view keeps its previous data.
                    val item = getChild(groupPosition, childPosition) ?: return@run
                    bindChild(itemViewType, item, this)
                    // Applies the binding now instead of on the next frame, so the view is
                    // measured with the new data.
                    executePendingBindings()
                }
            }
        }
        ElseBlock()

        return view
    }

    /**
     * Gets a layout Id for the given child view type.
     *
     * @param itemViewType the child view type
     * @return the resource id of this child
     */
    abstract fun getChildLayout(itemViewType: Int): Int

    abstract fun bindChild(itemViewType: Int, item: Child, binding: ViewDataBinding)

    /**
     * Gets the number of children in a specified group.
     *
     * @param groupPosition the position of the group for which the children
     * count should be returned
     * @return the children count in the specified group
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val treeNode = getGroup(groupPosition)
        // A missing group counts as zero children.
        return treeNode?.getChildrenCount() ?: 0
    }

    /**
     * Gets the number of groups.
     *
     * @return the number of groups
     */
    override fun getGroupCount(): Int {
        // A null list reports no groups.
        return groups?.size ?: 0
    }

    /**
     * Gets a View that displays the given group. This View is only for the group--the Views
     * for the group's children will be fetched using getChildView().
     *
     * @param groupPosition the position of the group for which the View is returned
     * @param isExpanded    whether the group is expanded or collapsed
     * @param convertView   the old view to reuse, if possible. You should check
     * that this view is non-null and of an appropriate type before
     * using. If it is not possible to convert this view to display
     * the correct data, this method can create a new view.
     * @param parent        the parent that this view will eventually be attached to
     * @return the View corresponding to the group at the specified position
     */
    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?
    ): View {
        val itemViewType = getGroupType(groupPosition)
        val view: View = if (convertView == null) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent?.context),
                getGroupLayout(itemViewType),
                parent,
                false
            )
            val result = binding.root
            // With a null owner, LiveData used in the layout is not observed.
            binding.lifecycleOwner = lifecycleOwner
            result.tag = BindingViewHolder(binding)
            result
        } else convertView

        view.run {
            val holder = this.tag
            if (holder != null && holder is BindingViewHolder) {
                holder.binding?.run {
                    // A null group skips binding, so a reused view keeps its previous data.
                    val item = getGroup(groupPosition) ?: return@run
                    bindGroup(itemViewType, item, this)
                    executePendingBindings()
                }
            }
        }
        ElseBlock()

        return view
    }

    /**
     * Gets a layout id for the given group view type.
     *
     * @return the resource id of this group
     */
    abstract fun getGroupLayout(itemViewType: Int): Int

    abstract fun bindGroup(itemViewType: Int, item: Group, binding: ViewDataBinding)

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids are positions within their group, so the same id repeats across groups, e.g.
        // child 0 of groups 0 and 1 both get 0.
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        // The id equals the position, so a group that moves also gets a new id.
        return groupPosition.toLong()
    }

    /**
     * Whether the child at the specified position is selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Every child can be selected.
        return true
    }
}
