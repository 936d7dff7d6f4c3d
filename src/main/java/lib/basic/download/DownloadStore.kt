/*
 * Persists each download's state and byte count in the "download" preference store, under keys
 * made of a prefix plus the key, such as "state_" plus the hash.
 */
package lib.basic.download

import app.emoji.PreferenceStore

object DownloadStore : PreferenceStore() {

    const val STATE_IDLE: Int = 0

    const val STATE_DOWNLOADING: Int = 1

    const val STATE_COMPLETED: Int = 2

    // Key 前綴
    private const val STATE_PREFIX = "state_"
    private const val LENGTH_PREFIX = "length_"

    override fun preferenceName(): String {
        return "download"
    }

    override fun isEnabled(): Boolean {
        return true
    }

    fun getLength(key: String) = this.getLong(LENGTH_PREFIX + key, 0L)


    /**
     * A missing key reads as 0, which is STATE_IDLE.
     */
    fun getState(key: String): Int = this.getInt(STATE_PREFIX + key, 0)


    fun setLength(key: String, length: Long) = this.putLong(LENGTH_PREFIX + key, length)


    fun setState(key: String, state: Int) = this.putInt(STATE_PREFIX + key, state)
}
