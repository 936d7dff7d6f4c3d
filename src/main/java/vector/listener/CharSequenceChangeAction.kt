/*
 * Stores a text callback given text, start, before and count values.
 */
package vector.listener

class CharSequenceChangeAction(val block: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit)
