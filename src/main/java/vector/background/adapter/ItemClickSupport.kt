/*
 * Routes clicks and long clicks on a RecyclerView's item views to two replaceable lambdas, passing
 * the view and its layout position. The instance stores itself as a tag on the RecyclerView and
 * listens for child attach and detach, so handlers are set when an item view enters the window and
 * removed when it leaves. get() returns the tagged instance or creates one.
 */
package vector.background.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellerix.voice.R
import vector.ext.view.setOnClickWithRipple
import vector.ext.view.setOnLongClick

class ItemClickSupport private constructor(
    private val recyclerView: RecyclerView
) : RecyclerView.OnChildAttachStateChangeListener {

    var clickListener: ((v: View, position: Int) -> Unit)? = null
    var longClickListener: ((v: View, position: Int) -> Boolean)? = null

    init {
        // The tag lets get() find this instance later, so repeated get() calls do not register a
        // second attach listener.
        recyclerView.setTag(R.id.item_click_support, this)
        recyclerView.addOnChildAttachStateChangeListener(this)
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
    }

    override fun onChildViewAttachedToWindow(view: View) {
        view.setOnClickWithRipple {
            clickListener?.invoke(it, recyclerView.getChildLayoutPosition(it))
        }
        view.setOnLongClick {
            // With no long-click listener the expression is null == true, which yields false.
            longClickListener?.invoke(it, recyclerView.getChildLayoutPosition(it)) == true
        }
    }

    companion object {

        @JvmStatic
        fun get(
            view: RecyclerView,
        ): ItemClickSupport {
            // A tag of some other type under this id would make the cast throw.
            return view.getTag(R.id.item_click_support) as ItemClickSupport? ?: ItemClickSupport(view)
        }
    }

}
