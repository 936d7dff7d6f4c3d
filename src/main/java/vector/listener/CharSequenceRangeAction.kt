/*
 * Holds a text callback of that same shape, as a distinct type.
 */
package vector.listener

class CharSequenceRangeAction(val block: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit)
