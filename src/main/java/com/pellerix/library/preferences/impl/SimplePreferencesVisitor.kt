/*
 * Process-wide RemotePreferences singleton whose authority comes from
 * SimplePreferencesProvider.contentUriFrom for its attached context. getOrCreate builds it once
 * under the companion lock and attaches the first context passed. Later calls return that instance
 * and ignore their context.
 */
package com.pellerix.library.preferences.impl

import android.content.Context
import android.util.Log
import com.pellerix.library.preferences.ipc.RemotePreferences

class SimplePreferencesVisitor private constructor() : RemotePreferences() {
    private var cachedAuthority: String? = null

    // Resolved from the provider on first use and cached afterwards.
    override fun getAuthority(): String? {
        // A null lookup result is not cached, so the provider is asked again on the next call.
        if (cachedAuthority == null) {
            cachedAuthority = SimplePreferencesProvider.contentUriFrom(getContext())
        }
        return cachedAuthority
    }

    override fun onAttachContext(context: Context) {
        super.onAttachContext(context)
        Log.w(TAG, "SimplePreferencesVisitor onCreate")
    }

    companion object {

        @JvmStatic
        @Synchronized
        fun getOrCreate(context: Context): SimplePreferencesVisitor {
            if (instance == null) {
                instance = SimplePreferencesVisitor()
                // Runs while the lock is still held, so a concurrent getOrCreate cannot return the
                // instance before its context is attached.
                instance!!.onAttachContext(context)
            }
            return instance!!
        }

        @JvmStatic
        var instance: SimplePreferencesVisitor? = null
    }
}
