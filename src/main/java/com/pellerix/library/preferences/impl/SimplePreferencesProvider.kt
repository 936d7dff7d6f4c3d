package com.pellerix.library.preferences.impl

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import com.pellerix.library.preferences.ipc.PreferencesProvider
import preferences.core.LazyPreferences

/**
 * Content provider serving preferences, with the authority "{packageName}.SimplePreferencesProvider".
 */
class SimplePreferencesProvider : PreferencesProvider() {
    /**
     * Cached base content uri of this provider.
     */
    private var authority: String? = null

    /**
     * The result of contextOrNull is discarded; the call just runs before super handles the
     * delete, as in the other request methods.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        LazyPreferences.contextOrNull()
        return super.delete(uri, selection, selectionArgs)
    }

    override fun getBaseUri(): String? {
        var uri = this.authority
        // A null result, when no context is available, is not cached, so the next call tries
        // again.
        if (uri == null) {
            uri = contentUriFrom(context)
            this.authority = uri
        }
        return uri
    }

    override fun getType(uri: Uri): String? {
        LazyPreferences.contextOrNull()
        return super.getType(uri)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        LazyPreferences.contextOrNull()
        return super.insert(uri, values)
    }

    override fun onCreate(): Boolean {
        super.onCreate()
        LazyPreferences.contextOrNull()
        Log.w("Preferences-Provider", "PreferencesProvider onCreate")
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        LazyPreferences.contextOrNull()
        return super.query(uri, projection, selection, selectionArgs, sortOrder)
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        LazyPreferences.contextOrNull()
        return super.update(uri, values, selection, selectionArgs)
    }

    companion object {

        /**
         * Resolve authority of context, our authority pattern is "{packageName}.SimplePreferencesProvider".
         * Returns null if context is null.
         */
        @JvmStatic
        fun authorityFrom(context: Context?): String? {
            val applicationContext = context?.applicationContext
            // The application context is used only for its packageName; for example, package "a.b"
            // gives "a.b.SimplePreferencesProvider".
            return applicationContext?.let { it.packageName + ".SimplePreferencesProvider" }
        }

        /**
         * Resolve content uri of context, "content://{authority}".
         * Returns null if context is null.
         */
        @JvmStatic
        fun contentUriFrom(context: Context?): String? {
            val authority = authorityFrom(context)
            if (authority != null)
                return "content://" + authority
            return null
        }
    }
}
