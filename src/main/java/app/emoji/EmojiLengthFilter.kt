/*
 * Limits an edit field to maxLength emoji codes rather than characters. Each edit counts the codes
 * left in dest after removing the replaced range, adds the codes in the insertion, and trims or
 * rejects the insertion when the sum exceeds the limit.
 */
package app.emoji

import android.text.InputFilter
import android.text.Spanned
import app.binding.countRegexMatches
import app.binding.matchesRegex
import app.emoji.EmojiText.EMOJI_REGEX

class EmojiLengthFilter(
  val maxLength: Int,
) : InputFilter.LengthFilter(maxLength) {

  override fun filter(
    source: CharSequence?,
    start: Int,
    end: Int,
    dest: Spanned?,
    dstart: Int,
    dend: Int
  ): CharSequence {
    val dEmojis = dest?.removeRange(dstart, dend).countRegexMatches(EMOJI_REGEX)
    val n = dEmojis + source.countRegexMatches(EMOJI_REGEX)
    return if (n > maxLength) {
      // For example, with maxLength 3 and 2 codes kept, a non-matching paste holding 2 codes is
      // cut to its first character.
      if (dEmojis < maxLength && !source.matchesRegex(EMOJI_REGEX)) {
        source?.subSequence(0, maxLength - dEmojis).toString()
      } else {
        ""
      }
    } else {
      source ?: ""
    }
  }
}
