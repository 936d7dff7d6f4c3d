/*
 * Downloads an update APK through the system DownloadManager and reports the result to a callback
 * that must be set first with setCallback. download returns at once if a finished file already
 * exists; otherwise it enqueues a request that writes to a ".part" file and registers a receiver
 * for the completion broadcast. When the broadcast for this download id arrives, the receiver
 * unregisters itself and queries the status. On success it renames the part file to the final name
 * before calling onSucceeded, and every other outcome goes to onFailed.
 */
package com.pellerix.feature.update.impl

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.webkit.MimeTypeMap
import app.update.model.DownloadInfo
import app.update.api.Downloader
import com.pellerix.voice.R
import java.io.File

/**
 * [Downloader]Downloader：摘要 DownloadManager的新文件下载方案。
 */
class DefaultDownloaderImpl : Downloader {

    /**
     * Both the early-return path and the receiver read this, so setCallback must run before
     * download; reading an unset lateinit throws.
     */
    private lateinit var downloadCb: Downloader.DownloadCallback //callback

    /**
     * Derives the type from the URL's extension, e.g. ".../app.apk" gives "apk" and so the APK
     * package type; a URL with no known extension yields null.
     */
    private fun getMimeType(fileName: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileName))

    override fun setCallback(callback: Downloader.DownloadCallback) {
        this.downloadCb = callback
    }

    override fun download(context: Context, info: DownloadInfo) {
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // E.g. versionName "2.1" gives upgrade_2.1.apk in the app's external files directory, with
        // upgrade_2.1.apk.part beside it.
        val targetFile = File(context.getExternalFilesDir(null), "upgrade_${info.versionName}.apk")
        val partFile = File(targetFile.path + ".part") //DownloadManager writes here; renamed to targetFile once complete

        //if the new version file is existed, call onSucceeded() and return
        if (targetFile.exists()) {
            // Only the final name counts as finished, because the part file is renamed only after
            // a successful download; no request is enqueued in this case.
            downloadCb.onSucceeded(context, targetFile.path)
            return
        }

        val mRequest = DownloadManager.Request(Uri.parse(info.downloadUrl))
        mRequest.setTitle(context.getString(R.string.app_name))
        mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        mRequest.setMimeType(getMimeType(info.downloadUrl))
        // Clears anything left at the part path by an earlier attempt before that path is used as
        // the destination.
        partFile.delete()
        mRequest.setDestinationUri(Uri.fromFile(partFile))

        val downloadId = dm.enqueue(mRequest)
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                    // Completion broadcasts arrive for every download in the system, so only the
                    // id returned by enqueue is handled.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0) == downloadId) {
                        context.unregisterReceiver(this)
                        val query = DownloadManager.Query()
                        query.setFilterById(downloadId)
                        dm.query(query).use { c ->
                        if (c.moveToFirst()) {
                            val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                val path = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                                val uri = Uri.parse(path)
                                // The local URI is a file URI, so its path points at the part
                                // file; the return leaves onReceive, so the empty-path failure
                                // below runs only when the path is null.
                                uri.path?.let {
                                    if (File(it).renameTo(targetFile)) downloadCb.onSucceeded(context, targetFile.path)
                                    else downloadCb.onFailed(context, "download success but rename to target file failed $path")
                                    return
                                }

                                downloadCb.onFailed(context, "download success but file path is empty $path")
                            } else {
                                // Any status other than successful lands here, and the
                                // COLUMN_REASON value becomes the failure text.
                                val errorCode = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON))
                                downloadCb.onFailed(context, "download http error code $errorCode")
                            }
                        }
                        }
                    }
                }
            }
        }, filter)
    }
}
