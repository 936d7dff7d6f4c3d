/*
 * Holds a callback that takes one Int; block cannot be reassigned.
 */
package vector.listener

class IntegerAction(val block: (Int) -> Unit)
