package com.pellerix.feature.update.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens the system installer on a downloaded APK, shared through [UpdateFileProvider].
 */
object ApkInstaller {

    fun install(context: Context, path: String) {
        val file = File(if (path.startsWith("file:")) Uri.parse(path).path ?: path else path)
        val uri = FileProvider.getUriForFile(context, context.packageName + ".updatefileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
