/*
 * Helpers for a download cache. A URL is hashed with MD5 and its text after the last dot is taken
 * as the type, which picks both the storage directory and the file suffix. getCacheFile returns
 * that file only when DownloadStore reports state 2 for the hash.
 */
package lib.basic.download

import app.emoji.StoragePaths
import app.util2.EncryptUtils
import java.io.File
import okhttp3.ResponseBody

object DownloadFileUtil {
    fun getCacheFile(url: String): File? {
        val md5 = hashUrl(url)
        val type = getFileExtension(url)
        val path = "${StoragePaths.getTypeDir(type)}${md5}.${type}"
        return if (DownloadStore.getState(md5) == 2) File(path) else null
    }

    fun accumulateLength(currentLength: Long, responseBody: ResponseBody): Long {
        // Both branches give the same sum. OkHttp reports -1 for an unknown length, and that -1 is
        // added as is.
        return if (currentLength == 0L) responseBody.contentLength()
        else currentLength + responseBody.contentLength()
    }

    fun buildSavePath(savePath: String, fileName: String): String? {
        return if (ensureDirectory(savePath)) "$savePath/$fileName" else null
    }

    fun getFileExtension(url: String): String {
        // For "a/b.png" this yields "png". With no dot the whole URL comes back.
        return url.substringAfterLast(".")
    }

    private fun ensureDirectory(downLoadPath: String): Boolean {
        val dir = File(downLoadPath)
        return if (!dir.exists()) {
            // If mkdirs fails, buildSavePath returns null.
            dir.mkdirs()
        } else true
    }

    fun hashUrl(url: String): String = EncryptUtils.encodeByMD5(url.toByteArray())
}
