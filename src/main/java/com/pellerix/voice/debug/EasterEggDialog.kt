/*
 * Debug dialog whose layout binds to this instance and calls its click listeners to turn the debug
 * mode off, flip network verification and exit, upload zipped logs, or share them through the
 * system chooser. Background work runs on GlobalScope, so it keeps going after the dialog closes,
 * and it switches to the main thread for toasts. networkVerify starts false and mirrors the stored
 * preference once initData loads it.
 */
package com.pellerix.voice.debug

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import app.ObservableBoolean
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.account.EasterEggPreferences
import com.pellerix.voice.binding2.DialogEasterEggBinding
import com.pellerix.voice.bus.ActivityBus
import app.emoji.AppLogger
import lib.ahleen.ui.dialog.CommonDialog
import lib.basic.ui.dialog.BaseAhleenDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vector.AppGlobals
import vector.ext.ToastUtil
import vector.listener.ViewListeners
import vector.util.PackageUtils
import vector.util.SystemBarSizes
import kotlin.system.exitProcess

class EasterEggDialog(context: Context) :
    BaseAhleenDialog(context) {

    /**
     * Computed on first read, then cached by lazy.
     */
    val statusBarHeight by lazy { SystemBarSizes.getStatusBarHeight() }

    val repo = DebugRepo()
    var networkVerify = ObservableBoolean()

    /**
     * Setting the dialog variable lets layout expressions reach the listeners and fields below.
     */
    override fun createBinding(): ViewDataBinding = DialogEasterEggBinding.inflate(layoutInflater, this, false).apply {
        dialog = this@EasterEggDialog
    }

    override fun initData() {
        networkVerify.setValue(EasterEggPreferences.isNetworkVerifyEnabled)
    }

    /**
     * The preference is saved first, then the logger is reinitialised with false and an
     * "easter_egg" false event goes out on the bus, so listeners see the mode as already off
     * before the dialog closes.
     */
    val onClickDisable = ViewListeners.clickListener {
        EasterEggPreferences.setEasterEggEnabled(false)
        AppLogger.initialize(false)
        ActivityBus.post("easter_egg", false)
        dismiss()
    }

    val onClickNetwork = ViewListeners.clickListener {
        CommonDialog(context).also {
            it.setTitle("Need to restart")
            it.content.value = "Are you sure to set verify and exit?"
            // The new value flips the current one: when networkVerify is true, false is stored.
            // The process then exits with status 0 after 500 ms, as the dialog's own text asks for
            // a restart.
            it.onClickConfirm = {
                val enabled = !networkVerify.get()
                EasterEggPreferences.setNetworkVerifyEnabled(enabled)
                networkVerify.setValue(enabled)
                GlobalScope.launch {
                    delay(500)
                    exitProcess(0)
                }
            }
            it.show()
        }
    }

    /**
     * With no signed-in user the receiver id is an empty string. Any Throwable is logged and
     * reported as false, so the toast always shows a result.
     */
    val onClickSendToTi = ViewListeners.clickListener {
        GlobalScope.launch(Dispatchers.IO) {
            val success = try {
                val receiveId = UserPreferences.getUser()?.rongCloudId ?: ""
                repo.zipAndUploadDebugLog(receiveId)
            } catch (e: Throwable) {
                AppLogger.logInfo("send log exception: $e")
                false
            }
            withContext(Dispatchers.Main) {
                ToastUtil.show("Send log result: $success")
            }
        }
    }

    val onClickShareFile = ViewListeners.clickListener {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val zipFile = repo.zipLog()
                // A null zip is reported to the user and nothing is shared.
                if (zipFile == null)
                    withContext(Dispatchers.Main) {
                        ToastUtil.show("Zip log failed")
                    }
                else {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "application/zip"
                    // With no "file_provider" meta-data the authority is empty. getUriForFile then
                    // throws, and the catch below shows that exception in a toast.
                    val authority = PackageUtils.getMetaData("file_provider") ?: ""
                    val uri = FileProvider.getUriForFile(AppGlobals.getAppContext(), authority, zipFile)
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    context.startActivity(Intent.createChooser(intent, ""))
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    ToastUtil.show("Share log exception: $e")
                }
            }
        }
    }
}
