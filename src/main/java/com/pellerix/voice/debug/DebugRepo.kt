/*
 * Decides whether remote debugging is allowed and sends local log files to the backend.
 * debugRequest queries the debug endpoint with 5-second timeouts and checks two flags in the
 * reply. triggerUploadLogFiles runs zipAndUploadDebugLog in the background: zipLog first packs the
 * app log, the RLog path and matching SDK logs into one archive, then uploadLog posts it as a
 * multipart form. Every call builds a fresh OkHttp client and Retrofit API, so requests share no
 * connection state.
 */
package com.pellerix.voice.debug

import app.emoji.AppLogger
import com.pellerix.voice.BuildConfig
import framework.module.feature.service.api.DeviceDataReader
import f.m.feature.loader.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vector.util.AndroidVersion
import vector.util.FileUtils
import vector.util.PackageUtils
import java.io.File
import java.util.concurrent.TimeUnit

class DebugRepo {

    companion object {
        const val TAG = "DebugRepo"
        const val UPLOAD_URL = "http://203.0.113.10:8883/"
        const val FILE_FIELD_NAME = "file"
        const val LOG_FILE_PREFIX = "agorasdk"
        const val ZIP_EXTENSION = ".zip"
        const val LOG_EXTENSION = ".log"
        const val ZIP_MIME_TYPE = "application/zip"

        /**
         * lazy runs DefaultDomainProvider on the first getDefaultDomain call and caches the
         * result; the default lazy mode is synchronized.
         */
        private val DOMAIN_LAZY = lazy(DefaultDomainProvider)

        fun getDefaultDomain(): String {
            return DOMAIN_LAZY.value
        }
    }

    private fun createApi(domain: String, timeoutSeconds: Long): DebugApi {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BuildConfig.BACKEND_URL + java.net.URL(domain).path.removePrefix("/"))
            .client(client)
            .build()
            .create(DebugApi::class.java)
    }

    /**
     * Exceptions thrown by the network call are not caught here and reach the caller.
     */
    suspend fun debugRequest(): Boolean {
        val api = createApi(getDefaultDomain(), 5)
        val response = api.appDebug()
        if (response.isSuccessful) {
            val status = response.body()
            // Returns true only for a successful response with a body whose status and debug both
            // equal 1. An HTTP error, an empty body or any other flag value gives false.
            if (status == null || status.status != 1 || status.debug != 1) {
                AppLogger.logInfoTagged(TAG, "debug not allowed: $status")
            } else {
                return true
            }
        }
        return false
    }

    fun triggerUploadLogFiles(uid: String) {
        // Runs as fire-and-forget on the IO dispatcher. The Boolean result is discarded and any
        // Throwable is only logged.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                zipAndUploadDebugLog(uid)
            } catch (e: Throwable) {
                AppLogger.logInfoTagged(TAG, "upload log exception: $e")
            }
        }
    }

    private suspend fun uploadLog(file: File, id: String): Boolean {
        val api = createApi(BuildConfig.BACKEND_URL, 30)
        val mediaType = ZIP_MIME_TYPE.toMediaTypeOrNull()
        // The archive goes in the "file" part with the zip MIME type. The text parts below are
        // created with a null media type.
        val requestBody = RequestBody.create(mediaType, file)
        val body = MultipartBody.Part.createFormData(FILE_FIELD_NAME, file.name, requestBody)
        var appId = RequestBody.create(null, PackageUtils.getPackageName())
        var version = RequestBody.create(null, PackageUtils.getVersionName())
        // The uid part carries the device id, or "" when that id is null. The caller's id appears
        // only inside the note, next to the OS version.
        var uid = RequestBody.create(null, ServiceLocator.load(DeviceDataReader::class.java).deviceId.orEmpty())
        var note =
            RequestBody.create(null, "uid: $id os: ${AndroidVersion.instance.version}")

        val response = api.uploadFile(
            body,
            appId,
            version,
            uid,
            note
        )
        if (response.isSuccessful) {
            val uploadInfo = response.body()
            // Success needs both a 2xx response and a body with status 1.
            if (uploadInfo == null || uploadInfo.status != 1) {
                AppLogger.logInfoTagged(TAG, "upload file failure,result = ${response.message()}")
            } else {
                AppLogger.logInfoTagged(TAG, "upload file result,response code: ${response.code()}")
                return true
            }
        }
        return false
    }

    suspend fun zipAndUploadDebugLog(uid: String): Boolean {
        val zipFile = zipLog()

        if (zipFile == null) {
            AppLogger.logInfoTagged(TAG, "zip log fail")
            return false
        }
        return uploadLog(zipFile, uid)
    }

    suspend fun zipLog(): File? {
        // For example, version code 42 at 1234 ms gives "Sonora_42_1234.zip" in the log directory.
        // Its .zip suffix keeps it out of the .log scan below.
        val zipFileName =
            "Sonora_" + PackageUtils.getVersionCode() + "_" + System.currentTimeMillis() + ZIP_EXTENSION
        val zipFilePath = File(
            "${AppLogger.logDirectory}${File.separator}",
            zipFileName
        ).absolutePath
        val files = mutableListOf<String>()
        files.add(
            File(
                "${AppLogger.logDirectory}${File.separator}log",
                AppLogger.LOG_FILE_NAME
            ).absolutePath
        )
        files.add(File("${AppLogger.logDirectory}${File.separator}RLog").absolutePath)
        // Collect the SDK's own log files lying directly in the log directory
        val logDir = File("${AppLogger.logDirectory}")
        // The check also passes when the directory does not exist. In that case list() returns
        // null and the safe call skips the loop.
        if (!logDir.isFile) {
            logDir.list()?.forEach { file ->
                val logFile = File("${AppLogger.logDirectory}", file)
                if (logFile.isFile && file.startsWith(LOG_FILE_PREFIX) && file.endsWith(
                        LOG_EXTENSION
                    )
                ) {
                    files.add(logFile.absolutePath)
                }
            }
        }
        // Returns null when FileUtils.zipFiles reports failure; zipAndUploadDebugLog then logs the
        // failure and skips the upload.
        return if (FileUtils.zipFiles(files, zipFilePath)) File(zipFilePath) else null
    }

}
