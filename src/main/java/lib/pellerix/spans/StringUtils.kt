package lib.pellerix.spans

import android.text.SpannableString
import android.util.Base64
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import vector.AppGlobals

/**
 * Text helpers: request-safe encoding of user text and keyword highlighting.
 */
object StringUtils {

    /** Base64 (UTF-8, one line) of user text, as the API's *_b64 request fields take it. */
    @JvmStatic
    fun encode(text: String?): String = Base64.encodeToString((text ?: "").toByteArray(), Base64.NO_WRAP)

    /** Colours every case-insensitive occurrence of [keyword] in [text]. */
    @JvmStatic
    fun highlight(text: String, keyword: String?, @ColorRes colorRes: Int): SpannableString {
        val spannable = SpannableString(text)
        if (keyword.isNullOrEmpty()) return spannable
        val color = ContextCompat.getColor(AppGlobals.appContext, colorRes)
        var start = text.indexOf(keyword, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = text.indexOf(keyword, start + keyword.length, ignoreCase = true)
        }
        return spannable
    }

    @JvmStatic
    fun highlightKeyword(text: String, keyword: String?, @ColorRes colorRes: Int): SpannableString =
        highlight(text, keyword, colorRes)
}

/** The receiver with every occurrence of [keyword] coloured, as [StringUtils.highlight]. */
fun String.highlight(keyword: String?, @ColorRes colorRes: Int): SpannableString =
    StringUtils.highlight(this, keyword, colorRes)
