/*
 * Supplies a version string that is always empty, holding no state.
 */
package app.permission

/**
 * 空版本提供者
 */
class EmptyVersionProvider {

    fun getVersion(): String =  ""
}
