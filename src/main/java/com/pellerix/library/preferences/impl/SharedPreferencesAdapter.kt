/*
 * Implements Preferences for one named store by passing name as the first argument of every call
 * to the context's SimplePreferencesVisitor. Reads and writes return the visitor's result
 * directly, while edit hands batched work to a new PreferencesEditor built from the same context
 * and name.
 */
package com.pellerix.library.preferences.impl

import android.content.Context
import preferences.core.Editor
import preferences.core.Preferences

/**
 * Preferences of one named store, read and written through [SimplePreferencesVisitor].
 */
internal class SharedPreferencesAdapter(private val context: Context, private val name: String) : Preferences {

    /**
     * The preferences visitor to retrieve and store datum.
     */
    private val store = SimplePreferencesVisitor.getOrCreate(context)

    override fun getDouble(key: String, value: Double): Double {
        return store.getDouble(name, key, value)
    }

    override fun putLong(key: String, value: Long): Boolean {
        return store.putLong(name, key, value)
    }

    override fun putBoolean(key: String, value: Boolean): Boolean {
        return store.putBoolean(name, key, value)
    }

    override fun clear(): Boolean {
        return store.clear(name)
    }

    override fun contains(key: String): Boolean {
        return store.contains(name, key)
    }

    override fun putDouble(key: String, value: Double): Boolean {
        return store.putDouble(name, key, value)
    }

    override fun putInt(key: String, value: Int): Boolean {
        return store.putInt(name, key, value)
    }

    override fun putFloat(key: String, value: Float): Boolean {
        return store.putFloat(name, key, value)
    }

    override fun putString(key: String, value: String): Boolean {
        return store.putString(name, key, value)
    }

    override fun getBoolean(key: String, value: Boolean): Boolean {
        return store.getBoolean(name, key, value)
    }

    override fun getFloat(key: String, value: Float): Float {
        return store.getFloat(name, key, value)
    }

    override fun getInt(key: String, value: Int): Int {
        return store.getInt(name, key, value)
    }

    override fun getLong(key: String, value: Long): Long {
        return store.getLong(name, key, value)
    }

    override fun getString(key: String, value: String): String {
        return store.getString(name, key, value)
    }

    /**
     * Each call builds a fresh PreferencesEditor bound to this name. syncExecute decides whether
     * its execute runs on the caller's thread and returns results, or runs in the background and
     * returns an empty array.
     */
    override fun edit(syncExecute: Boolean): Editor {
        return PreferencesEditor(context, name, syncExecute)
    }

    /**
     * Key listing is delegated per name to the visitor; nothing is cached here.
     */
    override fun getAllKeys(): Array<String> {
        return store.getAllKeys(name)
    }

    override fun remove(key: String): Boolean {
        // The visitor removes by key array, so the single key is wrapped in a one-element array.
        return store.remove(name, arrayOf(key))
    }

}
