/*
 * Popup window listing home page operators, where a tap on a row passes that operator's type to
 * itemClick and closes the popup. Its content comes from a data binding whose variable is the
 * popup itself.
 */
package com.pellerix.voice.design.ui.dialog.me

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import com.pellerix.voice.binding2.FriendOperatorDialogBinding
import com.pellerix.voice.feedback.HomePageOperatorAdapter
import com.pellerix.voice.model.HomePageOperator
import vector.listener.ViewIntAction
import vector.listener.ViewListeners

class FriendOperatorPopup(val activity: Activity) : PopupWindow(activity) {
    var operators: List<HomePageOperator> = ArrayList()

    val operatorAdapter: HomePageOperatorAdapter by lazy {
        HomePageOperatorAdapter()
    }

    /**
     * The position indexes operators directly, so that list must stay in step with the rows the
     * adapter shows, or the lookup can go out of range.
     */
    val itemBinder: ViewIntAction = ViewListeners.RecyclerListenerFactory.viewIntListener { itemView, position ->
        val operator = operators[position]
        itemClick?.invoke(operator.type)
        dismiss()
    }
    var itemClick: ((Int) -> Unit)? = null
        set(value) {
            field = value
        }

    init {
        contentView = createBinding().root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A background drawable, here transparent, together with outside-touchable and focusable,
        // lets a touch outside the popup dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
    }
    private fun createBinding(): FriendOperatorDialogBinding {
        return FriendOperatorDialogBinding.inflate(activity.layoutInflater)
            .apply {
                this.operatorModel = this@FriendOperatorPopup
            }
    }
}
