/*
 * Serves as the cross-process entry point for fetch requests. Both insert and delete turn the
 * hosting process into the in-process fetcher, then post a config request when the path names the
 * fetch action. The path constants are shared with RemoteConfigIpc, which builds its URIs from
 * them.
 */
package com.pellerix.feature.remoteconfig.ipc

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.config.ConfigFileIo
import app.config.RemoteConfigManager

class RemoteConfigProvider : ContentProvider() {

    companion object {
        const val FETCH_UPDATE_PATH = "fetch_update"
        const val UPDATE_SUCC_PATH = "update_succ"
        const val UPDATE_FAIL_PATH = "update_fail"
        const val RESET_CONFIG_PATH = "reset_config"

    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Whichever process receives this call becomes the in-process fetcher, even when the path
        // turns out to be empty.
        RemoteConfigIpc.enableInProcessFetch()
        val path = uri.path
        if (path.isNullOrEmpty()) return null

        // Matching uses contains, so any path that includes fetch_update qualifies. The fetch is
        // posted to ConfigFileIo.handler instead of running on the calling thread.
        if (path.contains(FETCH_UPDATE_PATH)) {
            ConfigFileIo.handler.post {
                RemoteConfigManager.requestConfig()
            }
        }
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        // Mirrors insert so that requestFetch's delete retry has the same effect.
        RemoteConfigIpc.enableInProcessFetch()
        val path = uri.path
        if (path.isNullOrEmpty()) return 0

        if (path.contains(FETCH_UPDATE_PATH)) {
            ConfigFileIo.handler.post {
                RemoteConfigManager.requestConfig()
            }
        }
        return 0
    }

    /**
     * Query, type lookup and update are unsupported and return null or 0.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int {
        return 0
    }

}
