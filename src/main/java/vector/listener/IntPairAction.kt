/*
 * Holds a callback that takes two Int values and returns nothing.
 */
package vector.listener

class IntPairAction(val block: (Int, Int) -> Unit)
