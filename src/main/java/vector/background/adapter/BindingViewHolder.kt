package vector.background.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder that keeps the data binding of its item view.
 */
open class BindingViewHolder :
    RecyclerView.ViewHolder {

    /**
     * Stays null when the holder was built from a bare View.
     */
    var binding: ViewDataBinding? = null

    /**
     * Passes binding.root to the View constructor, then keeps the binding for later rebinding.
     */
    constructor(binding: ViewDataBinding) : this(binding.root) {
        this.binding = binding
    }

    constructor(view: View) : super(view) {
    }

}
