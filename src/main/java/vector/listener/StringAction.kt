/*
 * Holds a callback that takes one String and returns nothing.
 */
package vector.listener

class StringAction(val block: (String) -> Unit)
