/*
 * Uses a content provider only for its creation hook. onCreate registers a GooglePlayWapSdk
 * instance with PaySdk, and every data operation is a stub that returns zero or null.
 */
package com.brilebex.gppay

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import p.gplay.GooglePlayWapSdk
import pay.manager.PaySdk

class GpPayContentProvider : ContentProvider() {

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * Android calls this when it creates the provider, so the registration happens without any
     * caller. Returning true reports that the provider loaded.
     */
    override fun onCreate(): Boolean {
        PaySdk.registerAdapter(GooglePlayWapSdk())
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

}
