/*
 * Lets a web page pick or take a photo, uploads it with an HTTP PUT, and reports the result back
 * to the page through a JavaScript call. handle stores the activity, web view and request, reads
 * the upload URL and shows a choice dialog. On API 23+ a choice only posts a permission request;
 * the album or camera opens later from onRequestPermissionsResult. onActivityResult then starts
 * uploadFile, which enqueues an OkHttp call whose UploadCallback ends in callJsCallback. All of
 * this runs through shared fields, so a new handle call replaces the state of any earlier one
 * still pending.
 */
package com.pellerix.voice.impl.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.emoji.AppLogger
import app.util2.JsonUtils
import com.pellerix.voice.R
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.design.ui.dialog.TakePhotoDialog
import com.pellerix.voice.ext.parsePath
import com.pellerix.voice.model.WebPermission
import com.pellerix.voice.model.WebRequest
import com.pellerix.voice.floatroom.ImageCompressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.ahleen.ui.dialog.LoadingDialog
import lib.pellerix.view.showObjectToastRes
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.source
import okio.Source
import vector.TextSuffix
import vector.design.ui.activity.SimpleActivityEx
import vector.ext.ElseBlock
import vector.ext.runOnMain
import vector.util.PhotoPicker
import vector.util.PackageUtils
import vector.view.WebViewEx
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Function: 选择/拍摄图片并上传，上传后把图片地址与自定义参数通知Web前端
 */
class UploadImgImpl : WebActionHandler {

    companion object {
        private const val TAG = "UploadImgImpl"

        /**
         * Codes passed to startActivityForResult and matched again in onActivityResult.
         */
        const val REQUEST_PICK_IMAGE = 100

        const val REQUEST_CAPTURE_IMAGE = 101

        /**
         * Codes sent with the posted WebPermission and matched in onRequestPermissionsResult.
         */
        const val REQUEST_ALBUM_PERMISSION = 200

        const val REQUEST_CAMERA_PERMISSION = 201

        /**
         * Keys in request.data: putUrl is the upload target, showUrl is echoed back as src on
         * success, and extraData is echoed in every callback.
         */
        private const val KEY_PUT_URL = "putUrl"

        private const val KEY_SHOW_URL = "showUrl"

        private const val KEY_EXTRA_DATA = "extraData"

        private const val KEY_SRC = "src"

        /**
         * Value of the status field in the callback data.
         */
        private const val STATUS_SUCCESS = 1

        private const val STATUS_FAILURE = 2

        private const val KEY_MSG = "msg"

        /**
         * Used for the connect, read and write timeouts of each upload client.
         */
        private const val TIMEOUT_SECONDS = 60L
    }

    /**
     * Created on the first handle call and reused after that; shown before an upload starts and
     * dismissed in callJsCallback.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Weak references, so a pending upload does not hold the activity or view. If one has been
     * collected, openAlbum and openCamera do nothing and the JavaScript call is skipped.
     */
    private var activityRef: WeakReference<SimpleActivityEx>? = null

    private var webViewRef: WeakReference<WebViewEx>? = null

    /**
     * callJsCallback reads name, eventId and data from this field when the result arrives, not
     * when the upload started.
     */
    private var request: WebRequest? = null

    /** 临时摄影图片路径 */
    private var photoPath: String? = null

    /** 上传URL */
    private var uploadUrl: String = ""

    /** 图片大小基准，文件超过其两倍时先压缩再上传 */
    private val maxSize: Int by lazy {
        // 1 MiB, so the compression threshold is 2,097,152 bytes: a 3 MB file is compressed, a 1.5
        // MB file is sent as is.
        1024 * 1024
    }

    /**
     * 执行JS回调，把上传结果通知Web前端
     */
    private fun callJsCallback(src: Boolean, msg: String) {
        // Called from OkHttp and IO threads, so the dialog and WebView work is moved to the main
        // thread.
        runOnMain {
            loadingDialog?.dismissDialog()
            // On success data is {src, status 1, msg, extraData}; on failure src is left out and
            // status is 2. linkedMapOf keeps this key order in the JSON.
            val param = linkedMapOf<String, Any?>(
                "name" to (request?.name ?: ""),
                "eventId" to (request?.eventId ?: 0),
                "data" to linkedMapOf<String, Any>().apply {
                    if (src) {
                        put(KEY_SRC, request?.data?.get(KEY_SHOW_URL) ?: "")
                        put("status", STATUS_SUCCESS)
                    } else {
                        put("status", STATUS_FAILURE)
                    }
                    put(KEY_MSG, msg)
                    put(KEY_EXTRA_DATA, request?.data?.get(KEY_EXTRA_DATA) ?: "")
                }
            )

            val command = JsonUtils.toJson(param)

            // The JSON is inlined as the argument of a page-level onAppFunctionCallback function.
            webViewRef?.get()?.loadJavascript("javascript:onAppFunctionCallback($command)")
        }
    }

    /**
     * 权限
     */
    private fun requestStoragePermission(isCamera: Boolean, requestCode: Int) {
        // Storage permissions are always asked for; CAMERA is added only for the camera path.
        val permissions = mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (isCamera) {
            permissions.add(Manifest.permission.CAMERA)
        }
        val webPermission = WebPermission().apply {
            this.permissions = permissions
            this.requestCode = requestCode
        }
        // Nothing is requested here. The list and code are posted on ActivityBus, and the album or
        // camera opens only when onRequestPermissionsResult receives this code granted.
        ActivityBus.post("change_web_navbar_visible", webPermission)
    }

    /**
     * 打开相册
     */
    private fun openAlbum() {
        activityRef?.get()?.also { activity ->
            try {
                // Failures are only logged. The loading dialog is not shown yet and the page gets
                // no callback.
                PhotoPicker.openAlbum(activity, REQUEST_PICK_IMAGE)
            } catch (e: Exception) {
                AppLogger.thinkInActivityThread(TAG, "clickAlbum Exception = ${e.message}")
            }
        }
    }

    /**
     * 打开摄影
     */
    private fun openCamera() {
        activityRef?.get()?.also { activity ->
            val path = "${activity.applicationContext.externalCacheDir?.absolutePath}${File.separator}${"photo"}${System.currentTimeMillis()}${TextSuffix.JPEG.text}"
            // Stored before the camera starts so onActivityResult can find the file the camera
            // writes. The timestamp in the name keeps each capture separate.
            photoPath = path
            // The FileProvider authority comes from the "file_provider" meta-data, and the content
            // Uri is given to the camera as EXTRA_OUTPUT.
            val uri = FileProvider.getUriForFile(activity, PackageUtils.getMetaData("file_provider") ?: "", File(path))
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            if (SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE)
            } catch (e: Exception) {
                AppLogger.thinkInActivityThread(TAG, "clickCamera Exception = ${e.message}")
            }
        }
    }

    /**
     * 上传文件
     */
    private fun uploadFile(url: String, file: File) {

        AppLogger.debug("file", "file size ${file.length()}")

        // Compression runs on the calling thread before the coroutine starts. When it happens, the
        // compressed file is sent in place of the original.
        val compressFile = if (file.length() > maxSize * 2) {
            File(ImageCompressor.compress(file.path, 60))
        } else {
            null
        }
        // The coroutine only builds and enqueues the call. The request itself runs on OkHttp's
        // dispatcher and its result comes to UploadCallback.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val requestBody = object : RequestBody() {
                    // With a null type the body adds no Content-Type header.
                    override fun contentType(): MediaType? {
                        return null
                    }

                    override fun contentLength(): Long {
                        AppLogger.debug("file", "compressFile size ${compressFile?.length() ?: 0}")
                        AppLogger.debug("file", "compressFile path ${compressFile?.path ?: 0}")
                        // Must match the bytes writeTo streams, so it uses the same file choice.
                        return compressFile?.length() ?: file.length()
                    }

                    override fun writeTo(sink: BufferedSink) {
                        var source: Source? = null
                        try {
                            source = if (compressFile != null) compressFile.source() else file.source()
                            // Copies 8192-byte chunks into the sink buffer and flushes full
                            // segments; read returns -1 at end of file.
                            while (source.read(sink.buffer(), 8192L) != -1L) {
                                sink.emitCompleteSegments()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Wrapping in IOException lets OkHttp fail the call, which reaches
                            // onFailure; the source is closed in finally either way.
                            throw if (e is IOException) e else IOException(e)
                        } finally {
                            if (source != null) {
                                source.close()
                            }
                        }
                    }
                }
                val newRequest: okhttp3.Request = okhttp3.Request.Builder()
                    .url(url)
                    .put(requestBody)
                    .build()
                // A new client is built for each upload.
                val client = OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build()
                client.newCall(newRequest).enqueue(UploadCallback())
            } catch (e: Exception) {
                // Only catches errors while building and enqueueing; later network errors reach
                // UploadCallback.
                callJsCallback(false, e.message.toString())
                AppLogger.thinkInActivityThread(TAG, e.message.toString())
            }
        }
    }

    override fun handle(activity: SimpleActivityEx, webView: WebViewEx, request: WebRequest): Boolean {
        runOnMain {

            activityRef = WeakReference(activity)
            webViewRef = WeakReference(webView)
            this.request = request

            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity)
            }

            // putUrl is taken only if it is a String; otherwise uploadUrl keeps its earlier value,
            // which starts empty.
            request.data?.also {
                val putUrl = it[KEY_PUT_URL]
                if (putUrl is String) uploadUrl = putUrl
                ElseBlock()
            }

            TakePhotoDialog(activity).apply {
                clickAlbum = {
                    if (SDK_INT >= Build.VERSION_CODES.M) {
                        requestStoragePermission(false, REQUEST_ALBUM_PERMISSION)
                    } else {
                        openAlbum()
                    }
                }
                clickCamera = {
                    if (SDK_INT >= Build.VERSION_CODES.M) {
                        requestStoragePermission(true, REQUEST_CAMERA_PERMISSION)
                    } else {
                        openCamera()
                    }
                }
            }.showDialog()
        }
        // Always reports the request as handled; the dialog work is queued on the main thread.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or capture returns silently, with no page callback.
        if (resultCode != Activity.RESULT_OK) return

        try {
            when (requestCode) {
                REQUEST_PICK_IMAGE -> {
                    // Null data throws here; the catch below logs it and reports a failure to the
                    // page.
                    val uri = data?.data as Uri
                    loadingDialog?.showDialog()
                    // parsePath turns the picked Uri into a file path; a null result becomes an
                    // empty path.
                    uploadFile(uploadUrl, File(uri.parsePath() ?: ""))
                }
                REQUEST_CAPTURE_IMAGE -> {
                    // If no capture path is stored, nothing is uploaded and no callback is sent.
                    photoPath?.also { path ->
                        loadingDialog?.showDialog()
                        uploadFile(uploadUrl, File(path))
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.thinkInActivityThread(TAG, "onActivityResult requestCode = $requestCode Exception = ${e.message}")
            // Any exception in either branch is reported to the page as a failure.
            callJsCallback(false, e.message.toString())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_ALBUM_PERMISSION -> {
                // 权限被授予
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum()
                }
            }
            REQUEST_CAMERA_PERMISSION -> {
                //只有全部权限都授权了，才能打开相机
                val hasPermission = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

                if (hasPermission) {
                    openCamera()
                } else {
                    showObjectToastRes(R.string.music_read_local_music_permission_tip)
                }
            }
        }
    }

    //Okhttp3请求回调
    private inner class UploadCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Covers connection errors and timeouts; the exception message goes to the page as
            // msg.
            callJsCallback(false, e.message.toString())
            AppLogger.thinkInActivityThread(TAG, "upload file failure,result = ${e.message}")
        }

        override fun onResponse(call: Call, response: okhttp3.Response) {
            AppLogger.thinkInActivityThread(TAG, "upload file result,response code: " + response.code)
            // Only exactly 200 counts as success, so 201 or 204 report status 2. msg is the HTTP
            // reason phrase; the body is never read, only closed.
            callJsCallback(response.code == 200, response.message)
            response.close()
        }
    }

}
