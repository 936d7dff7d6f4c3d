/*
 * Opens the context's private SharedPreferences file by name and hands out BatchEditorImpl editors
 * that queue operations against that same file.
 */
package com.pellerix.library.preferences.impl

import android.content.Context
import preferences.core.Editor

class ContextPreferences(
    context: Context,
    name: String
) : SharedPreferencesStore(context.getSharedPreferences(name, Context.MODE_PRIVATE)) {

    override fun edit(syncExecute: Boolean): Editor {
        return BatchEditorImpl(getPreferences(), syncExecute)
    }
}
