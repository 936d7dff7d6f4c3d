/*
 * Pairs a download URL with the version name and code it delivers.
 */
package app.update.model

data class DownloadInfo(
        val downloadUrl: String,
        val versionName: String,
        val verCode: Long
)
