/*
 * Package-internal numeric constants, where -1 marks an unset id or index.
 */
package vector

internal object UiConstants {
    const val invalidId = -1
    const val unsetIndex = -1

    const val minIntValue = Int.MIN_VALUE
    const val minFloatValue = -2147483648f
    const val unitScale = 1f
    /**
     * This equals 255.
     */
    const val maxLongValue = 0xFFL
    const val zeroLong = 0L
    const val ratioConstant = 0.6825f * 2f
}
