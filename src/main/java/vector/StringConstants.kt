/*
 * Package-internal string constants shared as compile-time values.
 */
package vector

internal const val emptyString = ""
internal const val zeroString = "0"
