/*
 * Declares ReceiverHelper as an empty class with no members or behaviour.
 */
package vector.receiver

class ReceiverHelper
