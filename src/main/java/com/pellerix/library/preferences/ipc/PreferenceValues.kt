/*
 * Builds the ContentValues rows that RemotePreferences sends to PreferencesProvider, each holding
 * a numeric type code, the key and a value, and reads back what the provider answers. The same row
 * carries the value to store on update and the default to return on insert.
 */
package com.pellerix.library.preferences.ipc

import android.content.ContentValues
import android.net.Uri

object PreferenceValues {

    fun booleanEntry(key: String, value: Boolean): ContentValues {
        val contentValues = ContentValues()
        // The code must equal the case PreferencesProvider.insert and update handle for this value
        // type, since they pick the typed getter or setter by the code alone.
        contentValues.put(PreferencesProvider.TYPE_COLUMN, 2)
        contentValues.put(PreferencesProvider.KEY_COLUMN, key)
        contentValues.put(PreferencesProvider.VALUE_COLUMN, value)
        return contentValues
    }

    fun doubleEntry(key: String, value: Double): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(PreferencesProvider.TYPE_COLUMN, 6)
        contentValues.put(PreferencesProvider.KEY_COLUMN, key)
        contentValues.put(PreferencesProvider.VALUE_COLUMN, value)
        return contentValues
    }

    fun floatEntry(key: String, value: Float): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(PreferencesProvider.TYPE_COLUMN, 5)
        contentValues.put(PreferencesProvider.KEY_COLUMN, key)
        contentValues.put(PreferencesProvider.VALUE_COLUMN, value)
        return contentValues
    }

    fun intEntry(key: String, value: Int): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(PreferencesProvider.TYPE_COLUMN, 1)
        contentValues.put(PreferencesProvider.KEY_COLUMN, key)
        contentValues.put(PreferencesProvider.VALUE_COLUMN, value)
        return contentValues
    }

    fun longEntry(key: String, value: Long): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(PreferencesProvider.TYPE_COLUMN, 4)
        contentValues.put(PreferencesProvider.KEY_COLUMN, key)
        contentValues.put(PreferencesProvider.VALUE_COLUMN, value)
        return contentValues
    }

    fun stringEntry(key: String, value: String): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(PreferencesProvider.TYPE_COLUMN, 3)
        contentValues.put(PreferencesProvider.KEY_COLUMN, key)
        contentValues.put(PreferencesProvider.VALUE_COLUMN, value)
        return contentValues
    }

    /**
     * Yields the value the provider placed as the last segment of the uri that insert returns,
     * already decoded.
     */
    fun keyFromUri(uri: Uri): String? {
        return PreferencesProvider.Companion.extractKey(
            uri
        )
    }

    /**
     * Zero and the -1 that RemotePreferences uses when no resolver is attached both read as false.
     */
    fun isAffected(count: Int): Boolean {
        return count > 0
    }
}
