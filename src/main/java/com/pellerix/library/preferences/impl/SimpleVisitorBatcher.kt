/*
 * Process-wide BatchEditor singleton set up like SimplePreferencesVisitor, but it lazily caches
 * two values: getAuthority from SimplePreferencesProvider.contentUriFrom and getAuthority2 from
 * authorityFrom. getOrCreate constructs it once under the companion lock and attaches only the
 * first context given. Only getAuthority2 is synchronized on the instance.
 */
package com.pellerix.library.preferences.impl

import android.content.Context
import android.util.Log
import com.pellerix.library.preferences.ipc.BatchEditor

class SimpleVisitorBatcher private constructor() : BatchEditor() {
    private var cachedAuthority: String? = null
    private var cachedContentAuthority: String? = null

    // Resolved from the provider on first use and cached afterwards.
    override fun getAuthority(): String? {
        if (cachedAuthority == null) {
            cachedAuthority = SimplePreferencesProvider.contentUriFrom(getContext())
        }
        return cachedAuthority
    }

    override fun onAttachContext(context: Context) {
        super.onAttachContext(context)
        Log.w(TAG, "SimpleVisitorBatcher onCreate")
    }

    @Synchronized
    override fun getAuthority2(): String? {
        // Null results are not cached, so authorityFrom is called again until it returns a value.
        if (cachedContentAuthority == null) {
            cachedContentAuthority = SimplePreferencesProvider.authorityFrom(getContext())
        }
        return cachedContentAuthority
    }

    companion object {
        /**
         * Public setter lets callers reset the singleton; getOrCreate builds a fresh one whenever
         * this is null.
         */
        @JvmStatic
        var instance: SimpleVisitorBatcher? = null

        @JvmStatic
        @Synchronized
        fun getOrCreate(context: Context): SimpleVisitorBatcher {
            if (instance == null) {
                instance = SimpleVisitorBatcher()
                instance!!.onAttachContext(context)
            }
            return instance!!
        }
    }
}
