/*
 * Abstract RecyclerView adapter that inflates data-binding layouts and binds items from a private
 * copy of the submitted list. submitList swaps the list and reports changes either through
 * DiffUtil, using the overridable sameness checks, or through coarse range or full-set
 * notifications. Subclasses supply the layout for each view type and bind each item. The adapter
 * gives every binding a lifecycle owner, preferring the constructor's owner over the parent's
 * view-tree owner, and on recycle clears every NImageView in the item's view tree.
 */
package vector.background.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import vector.AppGlobals
import vector.ext.view.forEachChild
import vector.ext.view.setLifecycleOwner
import vector.network.image.NImageView
import java.util.ArrayDeque

abstract class ListBindingAdapter<T>(
    val lifecycleOwner: LifecycleOwner? = null,
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Null means no list has been submitted yet, or null was submitted; it is distinct from an
     * empty list.
     */
    private var items: List<T>? = null

    /**
     * Holds the position most recently bound by onBindViewHolder unless setCurrentPosition
     * overwrote it.
     */
    @JvmField protected var currentPosition = 0

    @Suppress("NOTHING_TO_INLINE")
    private inline fun dispatchUpdates(old: List<T>?, list: List<T>?) {
        // Only the null-to-filled and filled-to-null cases get range events. For example, [a, b]
        // to null removes positions 0 to 1, while null to an empty list, or any change between two
        // non-null lists, falls through to notifyDataSetChanged.
        if (!old.isNullOrEmpty() && list == null) {
            notifyItemRangeRemoved(0, old.size)
        } else if (old == null && !list.isNullOrEmpty()) {
            notifyItemRangeInserted(0, list.size)
        } else {
            notifyDataSetChanged()
        }
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    open fun isDiffEnabled(): Boolean {
        return false
    }

    /**
     * With both defaults, every item counts as different, so DiffUtil reports every old row as
     * removed and every new row as inserted.
     */
    open fun areItemsTheSame(old: T, n: T): Boolean {
        return areContentsTheSame(old, n)
    }

    open fun areContentsTheSame(old: T, n: T): Boolean {
        return false
    }

    abstract fun getLayoutId(viewType: Int): Int

    final override fun getItemCount(): Int {
        return getSize()
    }

    override fun getItemId(position: Int): Long {
        // Stable ids here follow the position, so an item that moves takes its new position as its
        // id.
        return if (hasStableIds()) position.toLong() else super.getItemId(position)
    }

    fun getItems(): List<T>? {
        return items
    }

    fun getFirstItem(): T? {
        return items?.firstOrNull()
    }

    fun getItem(position: Int): T? {
        return items?.getOrNull(position)
    }

    fun getLastItem(): T? {
        return items?.lastOrNull()
    }

    fun getLastIndex(): Int {
        // An empty or null list gives 0, because lastIndex of an empty list is -1 and is raised to
        // 0.
        return (items?.lastIndex ?: 0).coerceAtLeast(0)
    }

    fun getSize(): Int {
        return items?.size ?: 0
    }

    fun isEmpty(): Boolean {
        return getSize() == 0
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        currentPosition = position
        val binding = holder.binding
        if (binding != null) {
            // A position outside the list skips binding and leaves the view showing whatever it
            // held before.
            items?.getOrNull(position)?.let {
                bindItem(getItemViewType(position), it, binding)
                val lifecycleOwner = binding.lifecycleOwner
                val currentLifecycleOwner = this.lifecycleOwner
                // The binding's owner is replaced only when the constructor supplied one;
                // otherwise the owner set at creation stays.
                if (currentLifecycleOwner != null && lifecycleOwner != currentLifecycleOwner) {
                    binding.lifecycleOwner = currentLifecycleOwner
                }
                binding.executePendingBindings()
            }
        }
    }

    abstract fun bindItem(viewType: Int, item: T, binding: ViewDataBinding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(viewType), parent, false)
        var usedLifecycle = lifecycleOwner
        if (usedLifecycle == null) {
            usedLifecycle = parent.findViewTreeLifecycleOwner()
        }
        if (usedLifecycle != null) {
            binding.root.setLifecycleOwner(usedLifecycle)
        }
        return BindingViewHolder(binding)
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        // When the app config's enabled flag is false, recycled views are left untouched.
        if (!AppGlobals.getAppConfig().enabled) return
        val rootView = holder.itemView
        if (rootView is ViewGroup) {
            val list = mutableListOf<View>()
            val queue = ArrayDeque<View>()
            queue.addLast(rootView)
            // breadth-first walk over the item's view tree, collecting image views
            while (queue.isNotEmpty()) {
                // The head is read but not removed until its children are queued, so the root
                // itself is also tested as an NImageView.
                val view = queue.first
                when (view) {
                    is ViewGroup -> {
                        view.forEachChild { queue.addLast(it) }
                    }
                }
                if (view is NImageView) {
                    list += view
                }
                queue.pollFirst()
            }
            list.forEach {
                it as NImageView
                it.clear()
            }
        }
    }

    fun submitList(c: List<T>?) {
        val b = items
        // Copying into a new ArrayList means later changes to the caller's list do not alter what
        // the adapter shows.
        items = if (c != null) ArrayList(c) else null
        if (b == null && c == null) return
        if (isDiffEnabled()) {
            // DiffUtil needs two lists, so a change to or from null uses the coarse notifications.
            if (b == null || c == null) {
                dispatchUpdates(b, c)
                return
            }
            // Returning here ends the call after DiffUtil has dispatched, so the final
            // dispatchUpdates runs only when diffing is disabled.
            return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return b.size
                }

                override fun getNewListSize(): Int {
                    return c.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return this@ListBindingAdapter.areItemsTheSame(b[oldItemPosition], c[newItemPosition])
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return this@ListBindingAdapter.areContentsTheSame(b[oldItemPosition], c[newItemPosition])
                }

                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                    val new = c[newItemPosition]
                    // The new item is used as the payload unless the pair counts as the same item,
                    // in which case no payload is sent.
                    return if (areItemsTheSame(oldItemPosition, newItemPosition)) null else new
                }
            }).dispatchUpdatesTo(AdapterUpdateCallback(this))
        }
        dispatchUpdates(b, c)
    }

    /**
     * Forwards each DiffUtil insert, remove, move and change event to the matching notify call on
     * the adapter.
     */
    private class AdapterUpdateCallback(
        private val adapter: ListBindingAdapter<*>,
    ) : ListUpdateCallback {

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyItemMoved(fromPosition, toPosition)
        }

        override fun onInserted(position: Int, count: Int) {
            adapter.notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyItemRangeRemoved(position, count)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position, count, payload)
        }
    }
}
