package app.binding

import java.util.regex.Pattern

// Length of the text after every match of the regex has been replaced by two characters
 fun CharSequence?.countRegexMatches(regex: String): Int {
    // Blank input returns before the regex is compiled.
    if (this == null || this.isBlank()) {
        return 0
    }
    // This gives a length, not a count. For example, "abcb" with regex "b" becomes "aaacaa", so it
    // returns 6.
    return Regex(regex).replace(this, "aa").length
}

fun CharSequence?.matchesRegex(regex: String): Boolean{
    if (this == null || this.isBlank()) {
        return false
    }
    return Pattern.compile(regex).matcher(this).matches()
}
