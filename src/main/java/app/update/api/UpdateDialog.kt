/*
 * Declares the contract for an update prompt: show2 gets a display target and the model update
 * data, and setClickCallback registers handlers whose Boolean results say whether a click was
 * handled.
 */
package app.update.api

import android.content.Context

/**
 * 更新提示对话框接口
 */
interface UpdateDialog {
    fun show2(target: Any, parent: app.update.model.UpdateInfo)

    /**
     * 更新对话框相关动作回调
     */
    interface ClickCallback{
        /**
         * 升级按钮点击事件
         * [context]
         * 返回是否已处理
         */
        fun onUpgradeClick(context: Context): Boolean
        /**
         * 下载按钮点击事件
         * [context]
         * 返回是否已处理
         */
        fun onDownloadClick(context: Context): Boolean
    }

    /**
     * 注册回调
     */
    fun setClickCallback(callback: ClickCallback)
}
