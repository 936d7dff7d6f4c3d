/*
 * Gives client code typed access to named preference stores held by a PreferencesProvider, through
 * the content resolver kept by ContentClientBase. configName becomes the last path segment and so
 * picks the store. Reads are sent as insert with key and default, and the value returns as the
 * last segment of the answer uri; writes go through update, while clear, contains and remove ride
 * on delete with an operation name as the selection. Without a resolver, reads return the default
 * and every other call returns false; a null authority throws first.
 */
package com.pellerix.library.preferences.ipc

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

/**
 * getAuthority's text is used verbatim as the uri prefix, scheme included.
 */
abstract class RemotePreferences : ContentClientBase() {
    fun clear(configName: String): Boolean {
        // Throws when getAuthority returns null, before the resolver is consulted.
        val buildUri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        val resolver: ContentResolver? = getResolver()

        val count: Int


        if (resolver != null) {
            val intermediateInt: Int =
                resolver.delete(buildUri, PreferencesProvider.CLEAR_OP, null)
            count = intermediateInt
        } else {
            // -1 marks a client not yet attached; isAffected turns it into false.
            count = -1
        }

        return PreferenceValues.isAffected(count)
    }

    fun contains(configName: String, key: String): Boolean {
        val buildUri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        val resolver: ContentResolver? = getResolver()

        val count: Int =
            if (resolver != null)
                // delete with CONTAINS_OP only reads; nothing is removed, and 1 means the key
                // exists.
                resolver.delete(buildUri, PreferencesProvider.CONTAINS_OP, arrayOf(key))
            else
                -1

        return PreferenceValues.isAffected(count)
    }

    fun getAllKeys(configName: String): Array<String> {
        var cursor: Cursor? = null

        val uri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        var list: ArrayList<String>? = null

        try {
            val resolver = getResolver()
            // Each cursor row holds one key in column 0; a null resolver or cursor leaves list
            // null.
            cursor = resolver?.query(uri, null, null, null, null)

            if (cursor != null && cursor.moveToFirst()) {
                list = ArrayList()

                do {
                    val value = cursor.getString(0)
                    list.add(value)
                } while (cursor.moveToNext())
            }
        } finally {
            // Closed in finally so a failed read does not leave the cursor open.
            cursor?.close()
        }

        // An empty store or absent cursor gives an empty array, never null.
        return list?.toTypedArray() ?: emptyArray()
    }

    fun getBoolean(configName: String, key: String, defValue: Boolean): Boolean {
        val uri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        // The default is sent along so the provider can pass it to its typed getter.
        val values = PreferenceValues.booleanEntry(key, defValue)

        var result = defValue

        val resolver = getResolver()

        if (resolver != null) {
            // insert here is a read: no row is added, and the returned uri carries the value.
            val returnUri = resolver.insert(uri, values)

            if (returnUri != null) {
                val returnedKey = PreferenceValues.keyFromUri(returnUri)

                // Empty text, or the text null that the provider produces for a null value, keeps
                // defValue.
                if (!returnedKey.isNullOrEmpty() && returnedKey != "null") {
                    // toBoolean gives true only for "true" in any letter case.
                    result = returnedKey.toBoolean()
                }
            }
        }

        return result
    }

    fun getDouble(configName: String, key: String, defValue: Double): Double {
        val uri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        val values = PreferenceValues.doubleEntry(key, defValue)

        var result = defValue

        val resolver = getResolver()

        if (resolver != null) {
            val returnUri = resolver.insert(uri, values)

            if (returnUri != null) {
                val returnedKey = PreferenceValues.keyFromUri(returnUri)

                if (!returnedKey.isNullOrEmpty() && returnedKey != "null") {
                    result = returnedKey.toDouble()
                }
            }
        }

        return result
    }

    fun getFloat(configName: String, key: String, defValue: Float): Float {
        val uri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        val values = PreferenceValues.floatEntry(key, defValue)

        var result = defValue

        val resolver = getResolver()

        if (resolver != null) {
            val returnUri = resolver.insert(uri, values)

            if (returnUri != null) {
                val returnedKey = PreferenceValues.keyFromUri(returnUri)

                if (!returnedKey.isNullOrEmpty() && returnedKey != "null") {
                    // Non-numeric text makes toFloat throw NumberFormatException.
                    result = returnedKey.toFloat()
                }
            }
        }

        return result
    }

    fun getInt(configName: String, key: String, defValue: Int): Int {
        val uri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        val values = PreferenceValues.intEntry(key, defValue)

        var result = defValue

        val resolver = getResolver()

        if (resolver != null) {
            val returnUri = resolver.insert(uri, values)

            if (returnUri != null) {
                val returnedKey = PreferenceValues.keyFromUri(returnUri)

                if (!returnedKey.isNullOrEmpty() && returnedKey != "null") {
                    // E.g. "42" becomes 42; non-numeric text or a number outside the Int range
                    // throws NumberFormatException.
                    result = returnedKey.toInt()
                }
            }
        }

        return result
    }

    fun getLong(configName: String, key: String, defValue: Long): Long {
        // Step 1: build URI
        val uri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        // Step 2: create content values
        val values = PreferenceValues.longEntry(key, defValue)

        // Step 3: get resolver
        val resolver = getResolver()

        var result: Long = defValue

        if (resolver != null) {
            val returnUri = resolver.insert(uri, values)

            if (returnUri != null) {
                val returnedKey = PreferenceValues.keyFromUri(returnUri)

                if (!returnedKey.isNullOrEmpty() && returnedKey != "null") {
                    // Same parsing as getInt, over the Long range.
                    result = returnedKey.toLong()
                }
            }
        }

        return result
    }

    fun getString(configName: String, key: String, defValue: String): String {
        val uri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        val values = PreferenceValues.stringEntry(key, defValue)

        var result: String = defValue

        val resolver = getResolver()

        if (resolver != null) {
            val returnUri = resolver.insert(uri, values)

            if (returnUri != null) {
                // the last path segment is already decoded
                val returnedKey = PreferenceValues.keyFromUri(returnUri)

                if (!returnedKey.isNullOrEmpty() && returnedKey != "null") {
                    // E.g. a stored "a/b" arrives encoded as "a%2Fb" and is returned as "a/b"; a
                    // stored empty string or the literal text null yields defValue instead.
                    result = returnedKey
                }
            }
        }

        return result
    }

    /**
     * An empty keys array makes no call and returns false; otherwise true only if the provider
     * removed every key.
     */
    fun remove(configName: String, keys: Array<String?>): Boolean {
        var result = 0

        if (keys.isNotEmpty()) {
            val buildUri = buildUri(configName)
                ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

            val resolver = getResolver()

            if (resolver != null) {
                // Keys go as selection arguments under REMOVE_OP.
                result = resolver.delete(buildUri, PreferencesProvider.REMOVE_OP, keys)
            } else {
                result = -1
            }
        }

        return PreferenceValues.isAffected(result)
    }

    fun putBoolean(configName: String, key: String, value: Boolean): Boolean {
        // Step 1: build URI
        val uri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        // Step 2: create ContentValues
        val values = PreferenceValues.booleanEntry(key, value)

        // Step 3: get resolver (may be null)
        val resolver = getResolver()

        // The provider returns 1 once it has written and 0 when a field is missing or cannot be
        // converted; without a resolver this is -1, so false.
        val updated: Int = resolver?.update(uri, values, null, null) ?: -1

        // Step 4: return affected result
        return PreferenceValues.isAffected(updated)
    }

    /**
     * Type code 6 routes the write to the store's putDouble.
     */
    fun putDouble(configName: String, key: String, value: Double): Boolean {
        // Step 1: build URI
        val uri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        // Step 2: create ContentValues
        val values = PreferenceValues.doubleEntry(key, value)

        // Step 3: get resolver (may be null)
        val resolver = getResolver()

        val updated = resolver?.update(uri, values, null, null) ?: -1

        // Step 4: return affected result
        return PreferenceValues.isAffected(updated)
    }

    /**
     * Type code 5 routes the write to the store's putFloat.
     */
    fun putFloat(configName: String, key: String, value: Float): Boolean {
        // Step 1: build URI
        val uri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        // Step 2: create ContentValues
        val values = PreferenceValues.floatEntry(key, value)

        // Step 3: get resolver (may be null)
        val resolver = getResolver()

        val updated: Int = resolver?.update(uri, values, null, null) ?: -1

        // Step 4: return affected result
        return PreferenceValues.isAffected(updated)
    }

    /**
     * Type code 1 routes the write to the store's putInt.
     */
    fun putInt(configName: String, key: String, value: Int): Boolean {
        // Step 1: build URI
        val uri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        // Step 2: create ContentValues
        val values = PreferenceValues.intEntry(key, value)

        // Step 3: get resolver (may be null)
        val resolver = getResolver()

        // Step 4: update -> store result
        val updated: Int = resolver?.update(uri, values, null, null) ?: -1

        // Step 5: return affected flag
        return PreferenceValues.isAffected(updated)
    }

    /**
     * Type code 4 routes the write to the store's putLong.
     */
    fun putLong(configName: String, key: String, value: Long): Boolean {
        // Step 1: build URI
        val uri: Uri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        // Step 2: create ContentValues
        val values = PreferenceValues.longEntry(key, value)

        // Step 3: get resolver (may be null)
        val resolver = getResolver()

        // Step 4: perform update
        val updated: Int = resolver?.update(uri, values, null, null) ?: -1

        // Step 5: return result
        return PreferenceValues.isAffected(updated)
    }

    fun putString(configName: String, key: String, value: String): Boolean {
        val buildUri = buildUri(configName)
            ?: throw RuntimeException(ClientErrors.NULL_URI_MESSAGE)

        val resolver = getResolver()

        // The string is sent unencoded; only the provider's read path percent-encodes.
        val updated: Int = resolver?.update(
            buildUri,
            PreferenceValues.stringEntry(key, value),
            null,
            null
        ) ?: -1

        return PreferenceValues.isAffected(updated)
    }
}
