/*
 * Holds one process-wide update configuration and drives the update flow from it. The object's
 * init builds and installs a default config. Calling install on a custom config replaces it
 * through configure, which also wires click handling into its dialog and result handling into its
 * downloader. shouldUpdate compares the installed version with the configured info, and the show
 * methods open the dialog only when it returns true. Download results fan out to listeners
 * registered with addCallback.
 */
package app.update2

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.update.api.Downloader
import app.update.api.UpdateDialog
import app.update.api.UpdateInfo
import app.update.model.DownloadInfo
import app.util2.AppInfo
import com.pellerix.feature.update.impl.DefaultDownloaderImpl
import com.pellerix.feature.update.impl.UpdateConfigImpl
import com.pellerix.feature.update.impl.UpdateDialogImpl
import com.pellerix.feature.update.utils.ApkInstaller
import com.pellerix.feature.update.utils.StoreLauncher
import com.pellerix.feature.update.utils.UpdateTracker
import com.pellerix.voice.R

/**
 * 应用更新管理器
 * 实现对应用版本更新的控制,默认使用内置dialog来管理应用更新逻辑
 *
 * 通过 [builder] 构建配置后调用 [UpdaterConfig.install] 生效
 *
 * 如需替换默认组件，在构建器中设置对应的实现即可，
 * 未设置的组件使用默认实现
 *
 * 在Fragment中调用 [showDialogInFragment]
 * 在Activity中调用 [showDialog]
 */
@Suppress("unused")
object UpdateManager {

    /**
     * Assigned in configure; the init block sets it before any public method can read it.
     */
    private lateinit var config:UpdaterConfig

    init {
        // 预置默认配置，可以在外部替换
        builder().build().install()
    }

    /**
     * 检查更新
     */
    @JvmStatic
    fun shouldUpdate(context: Context): Boolean {
        val info = config.updateInfo
        if (config.debug) {
            Log.d("Updater", info.toString())
        }

        /*
         * 过滤情况
         * 全局关闭
         * 版本号不在管理策略控制范围内
         * 当前已安装的版本号不小于服务端返回的最新版本号
         */
        if (!info.isEnabled) return false
        val policy = info.policy
        val versionCode = AppInfo.getVersionCode(context)
        // Example: installed 120 and server 121, with a policy allowing 120, gives true. Installed
        // 121 or higher gives false, and so does any version the policy rejects.
        if (!policy.isVersionAllowed(versionCode)
            || versionCode >= info.versionCode

        ) return false
        return true
    }

    /**
     * 需要更新时在Activity中显示更新对话框，返回是否已显示
     */
    @JvmStatic
    fun showDialog(activity: Activity):Boolean {
        if ( shouldUpdate(activity)){
            val info = config.updateInfo
            // Converts the configured info into the model type the dialog takes, keeping only the
            // file name, version, texts, checksum and force flag.
            val dialogInfo = app.update.model.UpdateInfo(info.fileName, info.versionCode, info.title, info.description, info.checksum, info.isForce)
            UpdateTracker.trackPageView("update_dialog")
            config.dialog.show2(activity,dialogInfo)
            return true
        }else return false
    }

    /**
     * 需要更新时在Fragment中显示更新对话框，返回是否已显示
     */
    @JvmStatic
    fun showDialogInFragment(fragment: Fragment):Boolean{
        val context = fragment.requireContext()
        if (shouldUpdate(context)){
            val info = config.updateInfo
            val dialogInfo = app.update.model.UpdateInfo(info.fileName, info.versionCode, info.title, info.description, info.checksum, info.isForce)
            UpdateTracker.trackPageView("update_dialog")
            // The fragment itself is the target here, whereas showDialog passes the activity.
            config.dialog.show2(fragment,dialogInfo)

            return true
        }
        return false
    }

    private fun configure(config:UpdaterConfig){
        // Each install replaces the stored config and registers new callbacks on the new dialog
        // and downloader; the previous instances are not touched here.
        this.config = config
        config.dialog.setClickCallback(object : UpdateDialog.ClickCallback {
            override fun onUpgradeClick(context: Context): Boolean {
                UpdateTracker.trackClick("upgrade")
                //应用市场链接优先
                val info = config.updateInfo
                val storeUrl = info.storeUrl
                // A non-empty store link wins. Otherwise the store opens for the configured
                // package name, or for this app's own package when that name is empty.
                if(storeUrl.isNotEmpty()){
                    return StoreLauncher.openLink(context, storeUrl)
                }
                val pkg = if (info.packageName.isNotEmpty()) info.packageName else context.packageName
                return StoreLauncher.openInStore(context,pkg)
            }

            override fun onDownloadClick(context: Context): Boolean {
                UpdateTracker.trackClick("download")
                //直接下载地址
                val info = config.updateInfo
                val downloadUrl = info.downloadUrl
                // Returns false when there is no download URL, so nothing starts and no toast
                // shows. true reports the download as handled.
                if(downloadUrl.isNotEmpty()){
                    val downloadInfo = DownloadInfo(downloadUrl,info.fileName,info.versionCode)
                    config.downloader.download(context,downloadInfo)
                    Toast.makeText(context, R.string.updater_start_download, Toast.LENGTH_LONG).show()
                    return true
                }
                return false
            }
        })
        config.downloader.setCallback(object :Downloader.DownloadCallback{

            override fun onFailed(context: Context, info: String) {
                UpdateTracker.trackState("download_fail")
                callbacks.forEach { it.onFailed(context, info) }
            }

            override fun onSucceeded(context: Context, path: String) {
                UpdateTracker.trackState("download_suc")
                // Installation runs before the registered listeners are told of success, and only
                // when installAfterDownload is set; its default is true.
                if(config.installAfterDownload) ApkInstaller.install(context, path)
                callbacks.forEach { it.onSucceeded(context, path) }
            }
        })


    }

    /**
     * Starts a builder; build fills any component left unset with its default implementation.
     */
    @JvmStatic
    fun builder(): UpdaterConfig.UpdaterConfigBuilder = UpdaterConfig.UpdaterConfigBuilder()

    /**
     *  调用 [install] 使配置生效
     */
    class UpdaterConfig private constructor() {
        // These fields are written only by UpdaterConfigBuilder.build, which assigns every
        // lateinit one, so a built config has no unset component.
        var debug: Boolean = false
        var installAfterDownload:Boolean = true
        lateinit var dialog: UpdateDialog
        lateinit var downloader: Downloader
        lateinit var updateInfo: UpdateInfo


        // Nothing takes effect until this is called; building alone leaves the active config
        // unchanged.
        fun install(){
            UpdateManager.configure(this)
        }

        class UpdaterConfigBuilder {

            private var debug: Boolean = false
            private var installAfterDownload:Boolean = true
            private var dialog: UpdateDialog? = null
            private var downloader: Downloader? = null
            private var updateInfo: UpdateInfo? = null

            fun build(): UpdaterConfig {
                val config = UpdaterConfig()
                config.dialog = this.dialog ?: UpdateDialogImpl()
                config.downloader = this.downloader ?: DefaultDownloaderImpl()
                config.updateInfo = this.updateInfo ?: UpdateConfigImpl()
                config.debug = this.debug
                config.installAfterDownload = this.installAfterDownload
                return config
            }

            fun setDebug(debug: Boolean): UpdaterConfigBuilder {
                this.debug = debug
                return this
            }

            fun setDialog(dialog: UpdateDialog): UpdaterConfigBuilder {
                this.dialog = dialog
                return this
            }

            fun setInstallAfterDownload(installAfterDownload: Boolean): UpdaterConfigBuilder {
                this.installAfterDownload = installAfterDownload
                return this
            }

            fun setDownloader(downloader: Downloader): UpdaterConfigBuilder {
                this.downloader = downloader
                return this
            }

            fun setUpdateInfo(updateInfo: UpdateInfo): UpdaterConfigBuilder {
                this.updateInfo = updateInfo
                return this
            }

        }
    }

    /**
     * Lives on the object rather than on a config, so the listeners stay registered across every
     * install.
     */
    private val callbacks =  mutableListOf<Downloader.DownloadCallback>()

    fun addCallback(callback: Downloader.DownloadCallback){
        // contains uses equals, so the same listener added twice is kept once. removeCallback
        // ignores a listener that is not present.
        if (!callbacks.contains(callback)){
            callbacks.add(callback)
        }
    }
    fun removeCallback(callback: Downloader.DownloadCallback){
        callbacks.remove(callback)
    }

}
