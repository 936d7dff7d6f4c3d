/*
 * Downloads a URL into a file named by its hash and resumes from a stored byte count when a
 * partial file exists. download and downloadAlone read the hash's persisted state from
 * DownloadStore and its live scope from DownloadScopeRegistry, and register the caller's scope.
 * They then call preDownload, which sends a ranged request, and saveToFile, which streams the body
 * into a memory-mapped file. Length and state are written to DownloadStore as bytes arrive, so a
 * later call can resume or skip the download. pause cancels every registered scope, and a later
 * call removes such inactive entries.
 */
package lib.basic.download

import android.util.Log
import app.emoji.AppFileDirectory
import app.emoji.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.RandomAccessFile
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object DownloadManager2 {
    private const val TAG = "DownloadManager"

    //同一檔案已在下載時先取消，再重新下載
    suspend fun downloadAlone(url: String, downloadScope: CoroutineScope): Boolean? {
        val fileHash = DownloadFileUtil.hashUrl(url)

        //已建立佇列
        val scope = DownloadScopeRegistry.getScope(fileHash)
        if (scope != null && scope.isActive) {
            scope.cancel()
        }

        DownloadScopeRegistry.unregister(fileHash)

        val fileExt = DownloadFileUtil.getFileExtension(url)
        val filePath = AppFileDirectory.getDirectory(fileExt)
        val state = DownloadStore.getState(fileHash)


        // A hash never stored before reads as 0, which is STATE_IDLE, so a first download takes
        // the first branch; an interrupted run left in STATE_DOWNLOADING also goes there and
        // resumes.
        when (state) {
            //初始或進行中 正常進行
            DownloadStore.STATE_IDLE, DownloadStore.STATE_DOWNLOADING -> {
                DownloadScopeRegistry.register(fileHash,downloadScope)
                return preDownload(fileHash, filePath, url)
            }

            //下載完成， 檔案不存在 進行下載
            DownloadStore.STATE_COMPLETED -> {

                val savePath = "${AppFileDirectory.getDirectory(fileExt)}$fileHash.${fileExt}"
                if (File(savePath).exists())
                    AppLogger.logDebugTagged(TAG, "url($url) already exists")
                else {
                    DownloadScopeRegistry.register(fileHash,downloadScope)
                    return preDownload(fileHash, filePath, url)
                }
                // Reached only when the saved file exists, and in that case the caller's scope is
                // not registered.
                return true
            }

            else -> return false
        }

    }

    /**
     * Unlike downloadAlone, this leaves an active download of the same URL running and reports
     * true instead of restarting it; an inactive leftover entry, such as one cancelled by pause,
     * is removed first.
     */
    suspend fun download(url: String, downloadScope: CoroutineScope): Boolean? {
        val fileHash = DownloadFileUtil.hashUrl(url)
        val fileExt = DownloadFileUtil.getFileExtension(url)

        //已建立佇列
        if (DownloadScopeRegistry.getScope(fileHash)?.isActive == true) {
            AppLogger.logDebugTagged(TAG, "url($url) already in the queue")
            return true
        } else {
            DownloadScopeRegistry.unregister(fileHash)
        }


        val filePath = AppFileDirectory.getDirectory(fileExt)
        val state = DownloadStore.getState(fileHash)


        when (state) {
            //初始或進行中 正常進行
            DownloadStore.STATE_IDLE, DownloadStore.STATE_DOWNLOADING -> {
                DownloadScopeRegistry.register(fileHash,downloadScope)
                return preDownload(fileHash, filePath, url)
            }

            //下載完成， 檔案不存在 進行下載
            DownloadStore.STATE_COMPLETED -> {

                val savePath = "${AppFileDirectory.getDirectory(fileExt)}$fileHash.${fileExt}"
                if (File(savePath).exists())
                    AppLogger.logDebugTagged(TAG, "url($url) already exists")
                else {
                    DownloadScopeRegistry.register(fileHash,downloadScope)
                    return preDownload(fileHash, filePath, url)
                }
                return true
            }

            else -> return false
        }

    }

    /**
     * Cancels the scopes but keeps their entries and leaves stored state and length unchanged, so
     * the next download call resumes from the saved length.
     */
    fun pause(){
        AppLogger.logVerboseTagged(TAG,"pause download")
        DownloadScopeRegistry.cancelAll()
    }

    /**
     * Marks the key as downloading before the request, so an interrupted run counts as resumable
     * next time; any exception, including one rethrown by saveToFile, becomes false.
     */
    private suspend fun preDownload(key: String, filePath: String, url: String): Boolean {
        try {
            //key = id
            AppLogger.logVerboseTagged(TAG, "start download, url = $url")
            DownloadStore.setState(key, DownloadStore.STATE_DOWNLOADING)

            val fileName = "$key.${DownloadFileUtil.getFileExtension(url)}"

            var start = 0L

            // Without a partial file on disk, the stored length is ignored and the request starts
            // at byte 0.
            if (File("$filePath/$fileName").exists()) {
                AppLogger.logDebugTagged(TAG, "url($url) breakpoint download")
                start = DownloadStore.getLength(key)
            }

            val api = createService(DownloadApi::class.java)

            // The range is open-ended: start = 1000 sends "bytes=1000-", which asks for everything
            // from offset 1000 onward.
            val response = api.downloadFile("bytes=$start-", url)

            // A full response instead of a partial one (206) is written from byte 0.
            if (response.code() != 206) start = 0L
            return saveToFile(key, filePath, fileName, start, response)
        } catch (e: Exception) {
            AppLogger.logInfoTagged(TAG, "url($url) download error: ${e.message}")
            return false
        }
    }

    private suspend fun saveToFile(key: String, filePath: String, saveName: String, currentLength: Long, response: Response<ResponseBody>): Boolean {
        // Bridges the blocking copy into a suspend call. It resumes with true on completion and
        // with false on a null body, a failed directory, a stream that ends early or a copy
        // failure. It resumes with the exception when the outer catch fires.
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation(ResponseBodyCloser(response, filePath, saveName, currentLength, key))
            try {
                val responseBody = response.body()

                if (responseBody == null) {
                    AppLogger.logInfoTagged(TAG, "download responseBody is null")
                    continuation.resume(false)
                } else {
                    val savePath = DownloadFileUtil.buildSavePath(filePath, saveName)
                    if (savePath == null) {
                        AppLogger.logInfoTagged(TAG, "mkdirs file error!!!")
                        continuation.resume(false)
                    } else {
                        AppLogger.logDebugTagged(TAG, "save file: $currentLength")

                        // The expected total size of the file, used as the end of the mapped
                        // region and as the completion mark for len.
                        val allLength = DownloadFileUtil.accumulateLength(currentLength, responseBody)

                        val ins = responseBody.byteStream()

                        try {
                            ins.use {
                                // Mode "rwd" makes each content write reach storage synchronously.
                                RandomAccessFile(File(savePath), "rwd").use { file ->
                                val channel: FileChannel = file.channel
                                // Maps only the part still to be written, so buffer position 0 is
                                // file offset currentLength: currentLength 1000 and allLength 5000
                                // map 4000 bytes at offset 1000.
                                val mappedBuffer: MappedByteBuffer = channel.map(FileChannel.MapMode.READ_WRITE, currentLength, allLength - currentLength)
                                val buffer = ByteArray(4096)
                                var size = 0
                                var len = currentLength
                                var oldInPercent = 0

                                while ((ins.read(buffer).also { size = it }) != -1) {
                                    mappedBuffer.put(buffer, 0, size)
                                    len = size + len
                                    // Integer percent: len 2048 of allLength 4096 gives 50.
                                    val curPercent = (len.toFloat() / allLength * 100).toInt()
                                    AppLogger.logDebugTagged(TAG, "download size: $len   allSize: $allLength")

                                    // Length is persisted only when the percent changes, so the
                                    // stored resume point can trail the bytes actually written,
                                    // and a resume rewrites that overlap.
                                    if (oldInPercent != curPercent) {
                                        DownloadStore.setLength(key, len)
                                        oldInPercent = curPercent
                                        AppLogger.logDebugTagged(TAG, "download progress: $oldInPercent")

                                        // Checked only when the percent changes; at len ==
                                        // allLength the percent is 100.
                                        if (len == allLength) {
                                            AppLogger.logDebugTagged(TAG, "Download completed")
                                            DownloadStore.setState(key, DownloadStore.STATE_COMPLETED)
                                            continuation.resume(true)
                                        }
                                    }
                                }

                                ins.close()
                                file.close()
                                channel.close();
                                // The stream ended without completion being detected.
                                if (continuation.isActive) continuation.resume(false)
                                }
                            }
                        } catch (t: Throwable) {
                            Log.e("safeUse", t.message.toString())
                            // The isActive guard stops a failure that comes after resume(true)
                            // from resuming a second time, as the guard after the loop does.
                            if (continuation.isActive) continuation.resume(false)
                        }
                    }
                }
            } catch (e: Exception) {
                AppLogger.logInfoTagged(TAG, "save file error: ${e.message}")
                // preDownload catches this exception and returns false.
                continuation.resumeWithException(e)
            }
        }
    }

}
