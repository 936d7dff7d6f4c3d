/*
 * Exposes named preference stores to other processes, mapping each ContentProvider call onto one
 * store operation: insert reads a value, update writes one, delete carries clear, contains or
 * remove as chosen by the selection string, and query lists keys. The store name is the last path
 * segment of the request uri; stores are created on first use through PreferenceProvider.create
 * and cached by name. Answers come back as a count used as a flag, a key cursor, or, for reads, a
 * uri built from getBaseUri whose last segment is the value. A uri that yields no store makes
 * delete, insert, query and update throw.
 */
package com.pellerix.library.preferences.ipc

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentValues
import android.content.Context
import android.content.OperationApplicationException
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.annotation.CallSuper
import preferences.core.Preferences
import preferences.core.PreferencesSettings
import preferences.core.VisitMode
import app.preferences.provider.PreferenceProvider

/**
 * Subclasses supply getBaseUri, from which insert builds its answer uris.
 */
abstract class PreferencesProvider : ContentProvider() {

    companion object {
        const val TYPE_COLUMN = "type"
        const val KEY_COLUMN = "key"
        const val VALUE_COLUMN = "value"

        /**
         * These names travel as the selection argument of delete, not as a where clause; any other
         * selection makes delete return 0.
         */
        const val REMOVE_OP = "remove"
        const val CONTAINS_OP = "contains"
        const val CLEAR_OP = "clear"

        @JvmStatic
        private fun uriToKey(uri: Uri): String? {
            return extractKey(uri)
        }

        // The preferences name (or a returned value) is carried as the last path segment.
        @JvmStatic
        fun extractKey(uri: Uri): String? {
            // E.g. a uri ending in /cfg selects the store named cfg; a uri with no path gives
            // null, and the public calls then throw.
            return uri.lastPathSegment
        }
    }

    /**
     * Holds only stores that were created, so a failed creation is tried again on the next call;
     * access goes through the synchronized getOrCreatePreferences.
     */
    private val preferencesCache: MutableMap<String, Preferences?> = HashMap()
    private var appContext: Context? = null

    @Synchronized
    private fun buildUri(param: String?): Uri? {
        // A null param is joined as the text null, which RemotePreferences treats as no value; a
        // null base uri gives null.
        val baseUri = getBaseUri()
        if (baseUri != null) {
            return Uri.parse(
                baseUri + "/" + param
            )
        }
        return null
    }

    @Synchronized
    private fun getOrCreatePreferences(name: String?): Preferences? {
        var preferences: Preferences?
        if (name == null) {
            preferences = null
        } else {
            preferences = preferencesCache.get(name)
            if (preferences == null) {
                preferences = createPreferences(name)
                if (preferences != null) {
                    preferencesCache.put(name, preferences)
                }
            }
        }
        return preferences
    }

    private fun getPreferencesForUri(uri: Uri): Preferences? {
        return getOrCreatePreferences(uriToKey(uri))
    }

    private fun createPreferences(name: String): Preferences? {
        // Uses the context saved in onCreate, falling back to getContext; with neither it returns
        // null, which makes the public calls throw.
        var appContext: Context? = this.appContext
        if (appContext == null) {
            val context: Context? = getContext()
            appContext = if (context == null) null else context.getApplicationContext()
        }
        if (appContext != null) {
            // Each store is opened under the requested name with VisitMode.RAW.
            val settings: PreferencesSettings = PreferencesSettings(name, VisitMode.RAW, false)
            return PreferenceProvider.create(appContext, settings)
        }
        return null
    }

    @Throws(OperationApplicationException::class)
    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {
        return super.applyBatch(operations)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        // Results are flags: 1 for true, 0 for false or for missing arguments.
        val preferences = getPreferencesForUri(uri) ?: throw RuntimeException("invalid uri")
        var result = 0
        when (selection) {
            CLEAR_OP -> {
                result = if (preferences.clear()) 1 else 0
                return result
            }
            CONTAINS_OP -> {
                // Only the first argument is checked; no arguments gives 0.
                if (selectionArgs != null && selectionArgs.size > 0) {
                    result = if (preferences.contains(selectionArgs[0])) 1 else 0
                    return result
                }
                return 0
            }
            REMOVE_OP -> {
                // Result is 1 only if every remove returned true; e.g. keys a and b where the
                // removal of b fails give 0, though a is gone. Null arguments give 0.
                if (selectionArgs != null) {
                    var allRemoved = 1
                    // every key is removed, even after a failed one
                    for (key in selectionArgs) {
                        if (!preferences.remove(key)) allRemoved = 0
                    }
                    result = allRemoved
                }
                return result
            }
            else -> return 0
        }
    }

    override fun getType(uri: Uri): String? {
        // No MIME type is reported for any uri.
        return null
    }

    // Type codes: 1 int, 2 boolean, 3 string, 4 long, 5 float, 6 double.
    // The stored value (or the given default) is returned as the last segment of the uri.
    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        val preferences = getPreferencesForUri(uri) ?: throw RuntimeException("invalid uri")
        if (contentValues == null) return null
        // A missing type or key returns null, and the client then keeps its default.
        val asInteger = contentValues.getAsInteger(TYPE_COLUMN)
        if (asInteger == null) return null
        val intValue: Int = asInteger
        val asString = contentValues.getAsString(KEY_COLUMN)
        if (asString == null) return null

        // Reads the value and turns it into text; the default falls back to 0, false or an empty
        // string when the row lacks it, and an unknown type code returns null.
        val result = when (intValue) {
            1 -> preferences.getInt(
                asString,
                object { val value: Int = contentValues.getAsInteger(VALUE_COLUMN) ?: 0 }.value
            ).toString()

            2 -> preferences.getBoolean(
                asString,
                object { val value: Boolean = contentValues.getAsBoolean(VALUE_COLUMN) ?: false }.value
            ).toString()

            // Only strings are percent-encoded, so a value such as "a/b" travels as "a%2Fb" in one
            // segment and the client's lastPathSegment decodes it back.
            3 -> Uri.encode(
                preferences.getString(
                    asString,
                    object { val value: String = contentValues.getAsString(VALUE_COLUMN) ?: "" }.value
                )
            )

            4 -> preferences.getLong(
                asString,
                object { val value: Long = contentValues.getAsLong(VALUE_COLUMN) ?: 0 }.value
            ).toString()

            5 -> preferences.getFloat(
                asString,
                object { val value: Float = contentValues.getAsFloat(VALUE_COLUMN) ?: 0f }.value
            ).toString()

            6 -> preferences.getDouble(
                asString,
                object { val value: Double = contentValues.getAsDouble(VALUE_COLUMN) ?: 0.0 }.value
            ).toString()

            else -> return null
        }

        return buildUri(result)
    }

    @CallSuper
    override fun onCreate(): Boolean {
        val context: Context? = getContext()
        appContext = if (context == null) null else context.getApplicationContext()
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        val preferences =
            getPreferencesForUri(uri)
                ?: throw RuntimeException("invalid uri")

        // Projection, selection and sort order are ignored: the cursor has one key column with one
        // row per key, in the order getAllKeys returns them.
        val matrixCursor = MatrixCursor(java.util.Arrays.asList(KEY_COLUMN).toTypedArray<String>())
        val ss = preferences.getAllKeys()
        for (key: String in ss) {
            // The one-key row is cast to the Array<Any?> that addRow expects.
            matrixCursor.addRow(java.util.Arrays.asList(key).toTypedArray() as Array<Any?>)
        }

        return matrixCursor
    }

    protected abstract fun getBaseUri(): String?

    override fun update(
        uri: Uri,
        contentValues: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        val preferences = getPreferencesForUri(uri) ?: throw RuntimeException("invalid uri")
        // Any missing field, or a value the typed getter cannot convert, returns 0 with nothing
        // written.
        if (contentValues == null) return 0
        val asInteger = contentValues.getAsInteger(TYPE_COLUMN)
        if (asInteger == null) return 0
        val intValue: Int = asInteger
        val asString = contentValues.getAsString(KEY_COLUMN)
        if (asString == null) return 0

        when (intValue) {
            1 -> {
                val asInteger = contentValues.getAsInteger(VALUE_COLUMN)
                if (asInteger == null) return 0
                preferences.putInt(asString, asInteger)
            }

            2 -> {
                val asBoolean = contentValues.getAsBoolean(VALUE_COLUMN)
                if (asBoolean == null) return 0
                preferences.putBoolean(asString, asBoolean)
            }

            3 -> {
                val asString1 = contentValues.getAsString(VALUE_COLUMN)
                if (asString1 == null) return 0
                preferences.putString(asString, asString1)
            }

            4 -> {
                val asLong = contentValues.getAsLong(VALUE_COLUMN)
                if (asLong == null) return 0
                preferences.putLong(asString, asLong)
            }

            5 -> {
                val asFloat = contentValues.getAsFloat(VALUE_COLUMN)
                if (asFloat == null) return 0
                preferences.putFloat(asString, asFloat)
            }

            6 -> {
                val asDouble = contentValues.getAsDouble(VALUE_COLUMN)
                if (asDouble == null) return 0
                preferences.putDouble(asString, asDouble)
            }

            // unknown type codes are still reported as handled
            else -> {}
        }

        // Returns 1 once the put has been called; the put's own result is not examined.
        return 1
    }
}
