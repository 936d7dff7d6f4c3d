package com.pellerix.voice.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Chat input that can hold one "@name" mention, marked by its background colour span. The mention
 * goes as a whole on backspace, and [content] is the text typed beside it.
 */
class AtEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private var afterTextChanged: ((String?) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                afterTextChanged?.invoke(s?.toString())
            }
        })
    }

    /** The input text without the mention, trimmed. */
    val content: String
        get() {
            val editable = text ?: return ""
            val builder = StringBuilder(editable)
            mentionSpans().sortedByDescending { editable.getSpanStart(it) }.forEach {
                builder.delete(editable.getSpanStart(it), editable.getSpanEnd(it))
            }
            return builder.toString().trim()
        }

    fun hasAtMember(): Boolean = mentionSpans().isNotEmpty()

    /** Inserts an emoji code at the cursor, replacing a selection. */
    fun insertCode(code: String) {
        val editable = text ?: return
        val start = minOf(selectionStart, selectionEnd).coerceAtLeast(0)
        val end = maxOf(selectionStart, selectionEnd).coerceAtLeast(0)
        editable.replace(start, end, code)
    }

    fun setAfterTextChanged(block: (String?) -> Unit) {
        afterTextChanged = block
    }

    /** Puts the cursor after the last character. */
    fun moveCursor() = setSelection(length())

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val editable = text
        if (keyCode == KeyEvent.KEYCODE_DEL && editable != null && selectionStart == selectionEnd) {
            val cursor = selectionStart
            val mention = mentionSpans().firstOrNull {
                cursor > editable.getSpanStart(it) && cursor <= editable.getSpanEnd(it)
            }
            if (mention != null) {
                val start = editable.getSpanStart(mention)
                val end = editable.getSpanEnd(mention)
                editable.removeSpan(mention)
                editable.delete(start, end)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun mentionSpans(): List<BackgroundColorSpan> {
        val editable = text ?: return emptyList()
        return editable.getSpans(0, editable.length, BackgroundColorSpan::class.java).toList()
    }
}
