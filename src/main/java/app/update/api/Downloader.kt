package app.update.api

import android.content.Context
import app.update.model.DownloadInfo

interface Downloader {

    /**
     * 下载文件 使用 [DownloadCallback]回调
     * [context] context
     * [downloadInfo] downloadInfo
     */
    fun download(context: Context, downloadInfo: DownloadInfo)

    /**
     * 下载回调
     */
    interface DownloadCallback {
        /**
         * 下载成功回调
         * [context] context
         * [path] 下载成功文件路径
         */
        fun onSucceeded(context: Context, path: String)


        /**
         * 下载失败回调
         * [context] context
         * [info] 错误信息
         */
        fun onFailed(context: Context, info: String)
    }

    /**
     * 注册回调
     */
    fun setCallback(callback: DownloadCallback)
}
