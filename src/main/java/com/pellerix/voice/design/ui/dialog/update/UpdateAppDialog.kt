/*
 * Shows an app update prompt and lets the user start the update from it. show2 stores the given
 * info in updateInfo and makes a forced update impossible to dismiss. It then shows the dialog
 * only when the update is forced or AppPreferences reports that an update check is needed.
 * createBinding puts this dialog into the binding's dialog variable. performUpdate passes the
 * user's choice to the callback given earlier through setClickCallback.
 */
package com.pellerix.voice.design.ui.dialog.update

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.BuildConfig
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.binding2.DialogUpdateAppBinding
import app.ListState
import app.update.api.UpdateDialog
import app.update.model.UpdateInfo
import lib.basic.ui.dialog.BaseAhleenDialog

class UpdateAppDialog(context: Context) : BaseAhleenDialog(context), UpdateDialog {

    private var callback: UpdateDialog.ClickCallback? = null

    val updateInfo = ListState<UpdateInfo>()

    override fun onDismiss() {

    }

    override fun setClickCallback(cb: UpdateDialog.ClickCallback) {
        this.callback = cb
    }

    override fun show2(host: Any, info: UpdateInfo) {
        updateInfo.value = info

        // A forced update turns off both back-key cancel and outside-touch dismissal, and the
        // dialog is shown whatever the preference check returns.
        setCancelable(!info.isForceUpdate)

        setDismissOnTouchOutside(!info.isForceUpdate)

        val updateCheckNeeded = AppPreferences.isAppUpdateCheckNeeded()
        if (info.isForceUpdate || updateCheckNeeded) {

            show()
        }
    }

    override fun createBinding(): ViewDataBinding = DialogUpdateAppBinding.inflate(layoutInflater, this, false).apply {
        dialog = this@UpdateAppDialog
    }

    fun performUpdate() {
        // The build flag picks onUpgradeClick or onDownloadClick; if no callback was set, neither
        // runs and the tap does nothing.
        if (BuildConfig.GP_VERSION) {

            callback?.onUpgradeClick(context)
        } else {

            callback?.onDownloadClick(context)
        }
    }

}
