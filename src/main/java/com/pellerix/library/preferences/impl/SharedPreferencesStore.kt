/*
 * Adapts an optional Android SharedPreferences to the Preferences interface, sending every put,
 * remove and clear through an editor that commitEditor finishes. When the backing
 * SharedPreferences is null, every write returns false and every read returns the caller's
 * default, an empty key array or false. Doubles are stored as strings because SharedPreferences
 * has no double type, and getDouble parses them back. edit() builds a second store over the same
 * SharedPreferences with its own syncApply flag and wraps it in a DeferredPreferencesEditor, so
 * the flag chosen for an edit never changes this instance.
 */
package com.pellerix.library.preferences.impl

import android.content.SharedPreferences
import preferences.core.Editor
import preferences.core.Preferences

open class SharedPreferencesStore(
    private val preferences: SharedPreferences?,
    private var syncApply: Boolean = false
) : Preferences {
    // Commits synchronously when syncApply is set, otherwise applies asynchronously.
    private fun commitEditor(editor: SharedPreferences.Editor): Boolean {
        // commit() blocks and reports whether the write was saved to disk; apply() returns at
        // once, so true below only means the change was queued.
        if (syncApply) return editor.commit()
        editor.apply()
        return true
    }

    override fun remove(key: String): Boolean {
        return preferences?.let {
            val editor = it.edit()
                .remove(key)
            commitEditor(editor)
        } ?: false
    }

    override fun putBoolean(key: String, value: Boolean): Boolean {
        return preferences?.let {
            val editor = it.edit()
                .putBoolean(key, value)
            commitEditor(editor)
        } ?: false
    }

    override fun clear(): Boolean {
        return preferences?.let {
            val editor = it.edit()
                .clear()
            commitEditor(editor)
        } ?: false
    }

    override fun contains(key: String): Boolean {
        return preferences?.contains(key) ?: false
    }

    override fun putDouble(key: String, value: Double): Boolean {
        return preferences?.let {
            val editor = it.edit()
                .putString(key, value.toString())
            commitEditor(editor)
        } ?: false
    }

    override fun putInt(key: String, value: Int): Boolean {
        return preferences?.let {
            val editor = it.edit()
                .putInt(key, value)
            commitEditor(editor)
        } ?: false
    }

    override fun putFloat(key: String, value: Float): Boolean {
        return preferences?.let {
            val editor = it.edit()
                .putFloat(key, value)
            commitEditor(editor)
        } ?: false
    }

    override fun putString(key: String, value: String): Boolean {
        return preferences?.let {
            val editor = it.edit()
                .putString(key, value)
            commitEditor(editor)
        } ?: false
    }

    override fun putLong(key: String, value: Long): Boolean {
        return preferences?.let {
            val editor = it.edit()
                .putLong(key, value)
            commitEditor(editor)
        } ?: false
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences?.getBoolean(key, defValue) ?: defValue
    }

    override fun getDouble(key: String, defValue: Double): Double {
        // A missing key gives the "" fallback, which takeIf turns into null, so defValue is
        // returned; unparsable text such as "abc" also falls back to defValue through the null in
        // the catch.
        return preferences?.getString(key, "")?.takeIf { it.isNotEmpty() }?.let {
            try {
                it.toDouble()
            } catch (e: NumberFormatException) {
                null
            }
        } ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return preferences?.getFloat(key, defValue) ?: defValue
    }

    override fun getInt(key: String, defValue: Int): Int {
        return preferences?.getInt(key, defValue) ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        return preferences?.getLong(key, defValue) ?: defValue
    }

    override fun getString(key: String, defValue: String): String {
        return preferences?.getString(key, defValue) ?: defValue
    }

    override fun edit(syncApply: Boolean): Editor {
        // The new store shares this SharedPreferences but carries the requested syncApply, leaving
        // this instance's own flag untouched.
        return DeferredPreferencesEditor(SharedPreferencesStore(preferences, syncApply))
    }

    override fun getAllKeys(): Array<String> {
        // Falls back to an empty array, never null, when there is no backing store.
        return preferences?.all?.keys?.toTypedArray() ?: arrayOf()
    }

    /**
     * Gives subclasses the possibly null backing store directly, bypassing the null-safe wrappers.
     */
    protected fun getPreferences(): SharedPreferences? = preferences
}
