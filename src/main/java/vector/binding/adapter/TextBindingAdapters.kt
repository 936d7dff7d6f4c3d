package vector.binding.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.MovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pellerix.voice.R
import vector.listener.CharSequenceChangeAction
import vector.listener.CharSequenceRangeAction
import vector.listener.EditableAction
import vector.listener.TextViewIntBooleanAction
import vector.util.KeyboardUtils

/**
 * Static setters the generated bindings call on text fields: watchers, length, focus, editor
 * actions. TextBindingAdapter, EditTextBindingAdapter(s), EditTextBindings, TextChangeBindingAdapters,
 * TextViewBindings and ViewBindingAdapters are the same setters under the bindings' other names.
 */
open class TextBindingAdapters : BindingAdapters() {
companion object {

    /** Shows a password field's text as dots ([InputType.PASSWORD]) or plainly, keeping the cursor at the end. */
    @JvmStatic
    fun setInputType(view: EditText, type: vector.view.input.InputType?) {
        if (type == null) return
        view.transformationMethod = if (type == vector.view.input.InputType.PASSWORD)
            android.text.method.PasswordTransformationMethod.getInstance()
        else android.text.method.HideReturnsTransformationMethod.getInstance()
        view.setSelection(view.text.length)
    }

    /** Tints the text with the colour [icon] (the web nav bar's title colour, a colour int). */
    @JvmStatic
    fun setIcon(view: TextView, icon: Int) {
        view.setTextColor(icon)
    }

    /** Sets the font family named [fontType] (e.g. "sans-serif-medium"); null keeps the current one. */
    @JvmStatic
    fun setFontType(view: TextView, fontType: String?) {
        if (fontType != null) view.typeface = android.graphics.Typeface.create(fontType, android.graphics.Typeface.NORMAL)
    }

    /**
     * Replaces the watcher set by an earlier call; null actions are skipped.
     */
    @JvmStatic
    fun setTextWatcher(view: TextView, before: CharSequenceRangeAction?, changed: CharSequenceChangeAction?, after: EditableAction?) {
        (view.getTag(R.id.text_watcher) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, afterCount: Int) {
                before?.block?.invoke(s, start, count, afterCount)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changed?.block?.invoke(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable) {
                after?.block?.invoke(s)
            }
        }
        view.setTag(R.id.text_watcher, watcher)
        view.addTextChangedListener(watcher)
    }

    @JvmStatic fun bindTextChange(view: TextView, before: CharSequenceRangeAction?, changed: CharSequenceChangeAction?, after: EditableAction?) = setTextWatcher(view, before, changed, after)
    @JvmStatic fun onTextChange(view: TextView, before: CharSequenceRangeAction?, changed: CharSequenceChangeAction?, after: EditableAction?) = setTextWatcher(view, before, changed, after)
    @JvmStatic fun setTextChangedListeners(view: TextView, before: CharSequenceRangeAction?, changed: CharSequenceChangeAction?, after: EditableAction?) = setTextWatcher(view, before, changed, after)
    @JvmStatic fun setTextChangedActions(view: TextView, before: CharSequenceRangeAction?, changed: CharSequenceChangeAction?, after: EditableAction?) = setTextWatcher(view, before, changed, after)
    @JvmStatic fun setTextWatchers(view: TextView, before: CharSequenceRangeAction?, changed: CharSequenceChangeAction?, after: EditableAction?) = setTextWatcher(view, before, changed, after)
    @JvmStatic fun setTextChanged(view: TextView, before: CharSequenceRangeAction?, changed: CharSequenceChangeAction?, after: EditableAction?) = setTextWatcher(view, before, changed, after)
    @JvmStatic fun textChange(view: TextView, before: CharSequenceRangeAction?, changed: CharSequenceChangeAction?, after: EditableAction?) = setTextWatcher(view, before, changed, after)

    /**
     * The bindings hand the text's own length here after each edit or input-type change (the
     * holders passwordLength, keyLength): the cursor goes there, kept within the text.
     */
    @JvmStatic
    fun setMaxLength(view: TextView, length: Int) {
        if (view is EditText) setSelection(view, length)
    }

    @JvmStatic
    fun bindInputFilter(view: TextView, filter: InputFilter?) {
        view.filters = if (filter == null) arrayOf() else arrayOf(filter)
    }

    @JvmStatic
    fun setMovementMethod(view: TextView, method: MovementMethod?) {
        view.movementMethod = method
    }

    /**
     * Puts the cursor at [position], kept within the text.
     */
    @JvmStatic
    fun setSelection(view: EditText, position: Int) {
        view.setSelection(position.coerceIn(0, view.length()))
    }

    @JvmStatic
    fun setFocus(view: View, focus: Boolean) {
        if (focus) view.requestFocus() else view.clearFocus()
    }

    @JvmStatic fun setAutoFocus(view: View, focus: Boolean) = setFocus(view, focus)
    @JvmStatic fun setFocused(view: View, focus: Boolean?) = setFocus(view, focus == true)
    @JvmStatic fun focus(view: View, focus: Boolean?) = setFocus(view, focus == true)

    @JvmStatic
    fun setFocusable(view: View, focusable: Boolean) {
        view.isFocusable = focusable
        view.isFocusableInTouchMode = focusable
    }

    @JvmStatic
    fun setShowSoftInput(view: View, show: Boolean) {
        if (show) KeyboardUtils.show(view) else KeyboardUtils.hide(view)
    }

    @JvmStatic
    fun setOnEditorAction(view: TextView, action: TextViewIntBooleanAction?) {
        if (action == null) view.setOnEditorActionListener(null)
        else view.setOnEditorActionListener { v, actionId, _ -> action.block(v, actionId) }
    }

    @JvmStatic fun bindAction(view: TextView, action: TextViewIntBooleanAction?) = setOnEditorAction(view, action)
    @JvmStatic fun editorAction(view: TextView, action: TextViewIntBooleanAction?) = setOnEditorAction(view, action)
}
}
