/*
 * Shows the update dialog fragment for a host that is either a FragmentActivity or a Fragment. It
 * wires the dialog's buttons to a click callback and its dismissal to an optional listener. Both
 * branches build the same dialog and differ only in where they get a Context and which fragment
 * manager shows it. Whether PackageUtils reports the market as installed decides which of the two
 * action buttons appears.
 */
package com.pellerix.feature.update.impl

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.update.model.UpdateInfo
import app.update.api.UpdateDialog
import app.update.ui.UpdateDialogFragment
import app.util2.PackageUtils

/**
 * [UpdateDialog]DefaultUpdateDialogImpl：摘要 默认的升级对话框实现。
 */
class UpdateDialogImpl : UpdateDialog {

    /**
     * Only the button handlers read this, so it must be set before the user taps a button, not
     * necessarily before show2 runs.
     */
    private lateinit var clickCb: UpdateDialog.ClickCallback //回调callback
    /**
     * This is optional; when it is null, dismissal notifies no one.
     */
    private var listener: ((UpdateDialog) -> Unit)? = null

    override fun setClickCallback(clickCb: UpdateDialog.ClickCallback) {
        this.clickCb = clickCb
    }

    fun assignListener(listener: ((UpdateDialog) -> Unit)?) {
        this.listener = listener
    }

    override fun show2(host: Any, info: UpdateInfo) {

        when (host) {
            is FragmentActivity -> {
                // With the market present only the upgrade button shows; otherwise only the
                // download button shows.
                val isMarketInstalled = PackageUtils.isVendingInstalled(host)

                UpdateDialogFragment().setTitle(info.title)
                    .setContent(info.description)
                    .setImageUrl(info.bannerUrl)
                    .setUpgradeVisible(isMarketInstalled)
                    .setDownloadVisible(!isMarketInstalled)
                    .setOnDismiss {
                        listener?.invoke(this)
                    }
                    .setOnDownload {
                        clickCb.onDownloadClick(host)
                    }
                    .setOnUpgrade { dialog ->
                        if (clickCb.onUpgradeClick(host)) {
                            // A true result from onUpgradeClick also reveals the download button
                            // in the same dialog.
                            dialog.setDownloadVisible(true, true)
                        }
                        false
                    }
                    .setCloseVisible(forced = info.isForceUpdate)
                    .show(host.supportFragmentManager, "update_dialog")
            }
            is Fragment -> {
                // This builds the same dialog as the activity branch but uses the fragment's
                // context and its child fragment manager, so the dialog belongs to this fragment.
                val isMarketInstalled = PackageUtils.isVendingInstalled(host.requireContext())

                UpdateDialogFragment().setTitle(info.title)
                    .setContent(info.description)
                    .setImageUrl(info.bannerUrl)
                    .setUpgradeVisible(isMarketInstalled)
                    .setDownloadVisible(!isMarketInstalled)
                    .setOnDismiss {
                        listener?.invoke(this)
                    }
                    .setOnDownload {
                        clickCb.onDownloadClick(host.requireContext())
                    }
                    .setOnUpgrade { dialog ->
                        if (clickCb.onUpgradeClick(host.requireContext())) {
                            dialog.setDownloadVisible(true, true)
                        }
                        false
                    }
                    .setCloseVisible(forced = info.isForceUpdate)
                    .show(host.childFragmentManager, "update_dialog")
            }
            else -> {
                // Any other host type, including a plain Activity or Context, is rejected at
                // runtime.
                throw IllegalStateException("DefaultUpdateDialogImpl not support this DialogHost")
            }
        }
    }
}
