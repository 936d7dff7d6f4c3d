package vector.binding.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import vector.listener.ViewClickAction
import vector.listener.ViewLongClickAction
import vector.listener.ViewPredicate
import vector.listener.ViewToggledAction
import vector.util.obtainStatusBarHeight

/**
 * Static setters the generated bindings call for clicks, state and size of plain views. The
 * bindings also reach them through the subclasses ViewBindings and ViewBindingUtils.
 */
open class BindingAdapters {
companion object {

    // ---- clicks: a null action removes the listener ----

    @JvmStatic
    fun setOnClick(view: View, action: ViewClickAction?) {
        if (action == null) view.setOnClickListener(null) else view.setOnClickListener { action.block(it) }
    }

    @JvmStatic fun setClickAction(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun bindClick(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun bindClickAction(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun setOnClickAction(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun setOnLayoutClick(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun setOnIconClick(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun onClick(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun bindViewClick(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun setTextClick(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun setClickListener(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun onSingleClick(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun setDeleteClickAction(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun setOnImageClickAction(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun setOnImageClick(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun bindOnClick(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun bindLayoutClick(view: View, action: ViewClickAction?) = setOnClick(view, action)

    @JvmStatic
    fun setOnLongClick(view: View, action: ViewLongClickAction?) {
        if (action == null) {
            view.setOnLongClickListener(null)
            return
        }
        var x = 0
        var y = 0
        view.setOnTouchListener { _, event ->
            x = event.x.toInt()
            y = event.y.toInt()
            false
        }
        view.setOnLongClickListener { action.block(it, x, y, System.currentTimeMillis()) }
    }

    @JvmStatic
    fun setOnLongClick(view: View, action: ViewPredicate?) {
        if (action == null) view.setOnLongClickListener(null) else view.setOnLongClickListener { action.block(it) }
    }

    @JvmStatic
    fun setOnFocusChange(view: View, action: ViewToggledAction?) {
        if (action == null) view.onFocusChangeListener = null
        else view.setOnFocusChangeListener { v, hasFocus -> action.block(v, hasFocus) }
    }

    @JvmStatic fun onFocusChange(view: View, action: ViewToggledAction?) = setOnFocusChange(view, action)
    @JvmStatic fun setOnToggledAction(view: View, action: ViewToggledAction?) = setOnFocusChange(view, action)

    @JvmStatic
    fun setRequestFocus(view: EditText, focus: Boolean) {
        if (focus) view.requestFocus() else view.clearFocus()
    }

    // ---- state ----

    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic fun bindSelected(view: View, selected: Boolean) = setSelected(view, selected)
    @JvmStatic fun selected(view: View, selected: Boolean) = setSelected(view, selected)
    @JvmStatic fun setSelectedState(view: View, selected: Boolean) = setSelected(view, selected)
    @JvmStatic fun setChecked(view: View, checked: Boolean) = setSelected(view, checked)

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic fun bindEnabled(view: View, enabled: Boolean) = setEnabled(view, enabled)
    @JvmStatic fun setEnabledState(view: View, enabled: Boolean) = setEnabled(view, enabled)
    @JvmStatic fun setPending(view: View, pending: Boolean) = setEnabled(view, pending)

    @JvmStatic
    fun setHighlighted(view: View, highlighted: Boolean) {
        view.isActivated = highlighted
    }

    @JvmStatic fun bindState(view: View, activated: Boolean) = setHighlighted(view, activated)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic fun setViewVisible(view: View, visible: Boolean) = setVisible(view, visible)

    /**
     * Flips the image in right-to-left layouts when true.
     */
    @JvmStatic
    fun setAutoMirrored(view: ImageView, mirrored: Boolean) {
        view.drawable?.isAutoMirrored = mirrored
    }

    @JvmStatic
    fun setTextColor(view: TextView, @ColorInt color: Int) {
        view.setTextColor(color)
    }

    @JvmStatic
    fun setBackgroundRes(view: View, @DrawableRes res: Int) {
        view.setBackgroundResource(res)
    }

    // ---- size, in pixels ----

    @JvmStatic
    fun setHeight(view: View, height: Int) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic fun setViewHeight(view: View, height: Int) = setHeight(view, height)
    @JvmStatic fun setImageHeight(view: View, height: Int) = setHeight(view, height)

    /**
     * The status bar's height plus [extra] pixels.
     */
    @JvmStatic
    fun setStatusBarHeight(view: View, extra: Int) = setHeight(view, obtainStatusBarHeight() + extra)

    @JvmStatic
    fun setTopMargin(view: View, margin: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = margin
            view.layoutParams = it
        }
    }

    @JvmStatic
    fun setRightMargin(view: View, margin: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.rightMargin = margin
            view.layoutParams = it
        }
    }

    @JvmStatic fun setMarginTop(view: View, margin: Int) = setTopMargin(view, margin)

    // ---- images ----

    @JvmStatic
    fun setImageResource(view: ImageView, @DrawableRes res: Int?) {
        view.setImageResource(res ?: 0)
    }

    @JvmStatic fun bindResource(view: ImageView, @DrawableRes res: Int?) = setImageResource(view, res)
    @JvmStatic fun setMirrored(view: ImageView, mirrored: Boolean) = setAutoMirrored(view, mirrored)

    @JvmStatic fun setActivated(view: View, activated: Boolean) = setHighlighted(view, activated)
    @JvmStatic fun setFlag(view: View, activated: Boolean) = setHighlighted(view, activated)
    @JvmStatic fun bindFlag(view: View, activated: Boolean) = setHighlighted(view, activated)
    @JvmStatic fun setImageFlag(view: View, activated: Boolean) = setHighlighted(view, activated)
    @JvmStatic fun applyImageStyle(view: View, activated: Boolean) = setHighlighted(view, activated)
    @JvmStatic fun setEnabledFlag(view: View, enabled: Boolean) = setEnabled(view, enabled)
    @JvmStatic fun setTextClickAction(view: View, action: ViewClickAction?) = setOnClick(view, action)
    @JvmStatic fun setFocusChangeAction(view: View, action: ViewToggledAction?) = setOnFocusChange(view, action)
}
}
