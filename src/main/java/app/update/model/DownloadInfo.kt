package app.update.model

/**
 * Holds a download URL together with a version name and version code.
 */
data class DownloadInfo(
        val url: String,
        val verName: String,
        val verCode: Long
)
