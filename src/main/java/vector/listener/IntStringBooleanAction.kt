/*
 * Holds a callback taking an action id, String event and isUp flag.
 */
package vector.listener

class IntStringBooleanAction(val block: (actionId: Int, event: String, isUp: Boolean) -> Unit)
