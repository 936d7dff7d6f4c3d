package vector.ext

/**
 * Closes an if-branch that has no else; it does nothing by itself.
 */
class ElseBlock

/**
 * What runIfNotNullElse hands back.
 */
class ElseBlockHolder

/**
 * Runs [block] only when the receiver is null, and hands the receiver on.
 */
inline fun <T> T?.elseBlock(block: () -> Unit): T? {
    if (this == null) block()
    return this
}
