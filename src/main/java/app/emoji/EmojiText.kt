/*
 * Turns text containing codes made of "[a", four digits and "]" into spanned text in which each
 * code that EmotionTable knows is shown as an EmojiSpan image. Images are 18 dp square by default,
 * converted to pixels. insertEmojis scans the whole message and bidi-wraps the result, createEmoji
 * builds a single code, and createLengthFilter returns the emoji-counting length filter.
 */
package app.emoji

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.text.BidiFormatter
import vector.display.ConverterFactory
import java.util.regex.Pattern

object EmojiText {

  const val EMOJI_REGEX = "\\[[a]\\d{4}\\]"

  fun insertEmojis(
    msg: String,
    dstWidth: Int = ConverterFactory.getInstance().dpToPx(18),
    dstHeight: Int = ConverterFactory.getInstance().dpToPx(18)
  ): CharSequence {
    val myBidiFormatter = BidiFormatter.getInstance()
    val result = SpannableStringBuilder(msg)
    Pattern.compile(EMOJI_REGEX).matcher(msg).apply {
      while (find()) {
        val key = group()
        val drawable = EmotionTable.getDrawableByCode(key)
        if (drawable != null) {
          // Bounds must be set before wrapping, because EmojiSpan reads them for both width and
          // placement. Codes with no drawable stay plain text.
          drawable.setBounds(0, 0, dstWidth, dstHeight)
          val s = start().coerceAtLeast(0)
          val e = start().plus(key.length).coerceAtMost(result.length).coerceAtLeast(s)
          result.setSpan(EmojiSpan(drawable), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      }
    }
    return myBidiFormatter.unicodeWrap(result)
  }

  fun createLengthFilter(maxLength: Int): InputFilter {
    return EmojiLengthFilter(maxLength)
  }

  fun createEmoji(
    code: String,
    dstWidth: Int = ConverterFactory.getInstance().dpToPx(18),
    dstHeight: Int = ConverterFactory.getInstance().dpToPx(18)
  ): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    val drawable = EmotionTable.getDrawableByCode(code)
    drawable?.also { it.setBounds(0, 0, dstWidth, dstHeight) }
    val span = drawable?.let { EmojiSpan(it) }
    builder.append(code).setSpan(span, 0, code.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
  }
}
