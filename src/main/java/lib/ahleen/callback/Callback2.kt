/*
 * Declares a single call with no arguments and no result, for callers to implement.
 */
package lib.ahleen.callback

interface Callback2 {
    fun call()
}
