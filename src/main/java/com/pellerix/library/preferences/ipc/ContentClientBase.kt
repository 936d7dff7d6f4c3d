/*
 * Keeps the application context and its content resolver once onAttachContext has run, and builds
 * request uris by joining the subclass's authority with a path segment. Before that call
 * getResolver returns null.
 */
package com.pellerix.library.preferences.ipc

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.annotation.CallSuper

abstract class ContentClientBase {
    private var context: Context? = null
    private var resolver: ContentResolver? = null

    @Synchronized
    protected fun buildUri(param: String): Uri? {
        val authority: String? = getAuthority()
        if (authority != null) {
            return Uri.parse(
                "$authority/$param"
            )
        }
        return null
    }

    protected abstract fun getAuthority(): String?

    protected fun getContext(): Context? {
        return context
    }

    protected fun getResolver(): ContentResolver? {
        var contentResolver: ContentResolver? = resolver
        if (contentResolver == null) {
            val appContext: Context? = getContext()
            contentResolver = if (appContext == null) null else appContext.getContentResolver()
        }
        return contentResolver
    }

    @CallSuper
    protected open fun onAttachContext(context: Context) {
        val applicationContext: Context? = context.getApplicationContext()
        this.context = applicationContext
        resolver = if (applicationContext == null) null else applicationContext.getContentResolver()
    }
}
