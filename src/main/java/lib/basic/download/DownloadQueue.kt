/*
 * Downloads queued URLs a few at a time. URLs wait in pendingUrls until a handler message moves
 * the first one into activeUrls and launches it on the IO dispatcher through DownloadManager2.
 * When a download ends, finishUrl frees its slot and posts again unless stop() ran. Failed URLs
 * are queued again until their attempt count passes maxRetryTimes. busy keeps extra messages from
 * being posted while processing is under way.
 */
package lib.basic.download

import android.os.Message
import app.emoji.AppLogger
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import vector.weak.WeakHandler

object DownloadQueue {
    private val pendingUrls = ArrayList<String>()
    private val activeUrls = ArrayList<String>()
    private val maxRetryTimes: Int = 3
    private val retryTimes = HashMap<String, Int>()
    private const val MSG_START: Int = 1
    private var busy: Boolean = false
    @Volatile
    private var stopped: Boolean = false
    var concurrency: Int = 3
    /**
     * Each message starts at most one download, and only while fewer than concurrency are active.
     * After starting one it posts again, so the free slots fill one message at a time.
     */
    private val handler = WeakHandler(this, { msg: Message ->
        if (activeUrls.size < concurrency) if (hasPendingUrls()) {
            val url = takeNextUrl() ?: return@WeakHandler
            startDownload(url)
            scheduleProcessing()
        }
        // busy clears once nothing is pending or on stop, so addUrl and ensureProcessing can post again.
        if (isQueueEmpty()) busy = false
    })

    private fun scheduleProcessing() {
        busy = true
        // Scheduling clears stopped, so adding a URL with start=true after stop() resumes
        // processing.
        stopped = false
        handler.sendEmptyMessage(MSG_START)
    }

    private fun startDownload(url: String? = null) {
        url?.let {
            GlobalScope.launch(Dispatchers.IO) {
                // The first attempt counts as 1. A count left by an earlier failure is kept.
                synchronized(retryTimes) { retryTimes[url] = retryTimes[url] ?: 1 }
                if (DownloadManager2.download(url, this) == true) {
                    synchronized(retryTimes) { retryTimes.remove(url) }
                    finishUrl(url)
                } else {
                    // Trace: the count goes 1→2, then 2→3, and both times the URL is queued again.
                    // On the third failure it reaches 4, which exceeds 3, so the URL is dropped
                    // after three attempts.
                    val times = synchronized(retryTimes) { ((retryTimes[url] ?: 1) + 1).also { retryTimes[url] = it } }
                    if (times <= maxRetryTimes) {
                        addUrl(url)
                        AppLogger.logInfoTagged("DownloadTask", "retry download url($url)")
                    } else synchronized(retryTimes) { retryTimes.remove(url) }
                    // This runs on both paths, so a failed URL also frees its active slot.
                    finishUrl(url)
                }
            }
        }
        scheduleProcessing()
    }

    @Synchronized
    fun addUrl(url: String, start: Boolean = false) {
        if (!pendingUrls.contains(url)) pendingUrls.add(url)
        if (start && !busy) scheduleProcessing()
    }

    @Synchronized
    fun addUrls(list: List<String>, clear: Boolean = false) {
        if (clear) pendingUrls.clear()
        // Unlike addUrl, this appends duplicates and schedules nothing. Follow it with
        // processQueueIfNeeded or ensureProcessing.
        pendingUrls.addAll(list)
    }

    /** Starts working through the pending URLs unless that is already running. */
    @Synchronized
    fun processQueueIfNeeded() {
        if (!busy) scheduleProcessing()
    }

    @Synchronized
    fun isQueueEmpty(): Boolean = pendingUrls.isEmpty()

    @Synchronized
    fun hasPendingUrls(): Boolean = pendingUrls.isEmpty().not()

    /**
     * Pending URLs are kept. Only active tracking and queued messages are cleared.
     */
    fun stop() {
        stopped = true
        busy = false
        DownloadManager2.pause()
        clearActiveUrls()
        handler.removeMessages(MSG_START)
    }

    @Synchronized
    fun takeNextUrl(): String? {
        return if (pendingUrls.isEmpty()) null
        else pendingUrls[0].also {
            // The order is FIFO: the oldest pending URL moves to the active list.
            activeUrls.add(it)
            pendingUrls.removeAt(0)
        }
    }

    @Synchronized
    fun clearActiveUrls() {
        activeUrls.clear()
    }

    @Synchronized
    fun finishUrl(url: String) {
        activeUrls.remove(url)
        if (!stopped) scheduleProcessing()
    }

    fun ensureProcessing() {
        if (busy) return
        scheduleProcessing()
    }

    /**
     * Bypasses the queue, the concurrency limit and retries. A null URL resumes with false.
     */
    suspend fun startDownloadAlone(url: String?): Boolean = suspendCancellableCoroutine { continuation ->
        if (url != null) {
            GlobalScope.launch(Dispatchers.IO) {
                synchronized(retryTimes) { retryTimes[url] = retryTimes[url] ?: 1 }
                continuation.resume(DownloadManager2.downloadAlone(url, this) == true)
            }
        } else {
            continuation.resume(false)
        }
    }
}
