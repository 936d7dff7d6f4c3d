package com.pellerix.voice.viewmodel

import vector.viewmodel.BaseViewModel
import com.pellerix.voice.floatroom.ImageCompressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * View model of the screens that send a picked or clipped picture: [uploadFile] puts the file to
 * the url the upload_pic call handed out.
 */
open class BaseEditViewModel : BaseViewModel() {

    /** Puts [file] to [url]; with [compress] the picture is sent as a quality-60 JPEG copy. */
    suspend fun uploadFile(url: String, file: File, compress: Boolean = false): Boolean =
        withContext(Dispatchers.IO) {
            runCatching {
                val body = (if (compress) File(ImageCompressor.compress(file.path, 60)) else file).asRequestBody()
                val client = OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS).build()
                client.newCall(Request.Builder().url(url).put(body).build()).execute().use { it.isSuccessful }
            }.getOrDefault(false)
        }
}
