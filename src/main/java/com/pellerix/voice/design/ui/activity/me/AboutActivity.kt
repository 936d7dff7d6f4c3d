package com.pellerix.voice.design.ui.activity.me

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.R
import com.pellerix.voice.binding2.AboutActivityBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.debug.EasterEggDialog
import com.pellerix.voice.design.ui.activity.CommonWebViewActivityCreator
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.design.viewModel.me.AboutViewModel
import lib.ahleen.ui.activity.BaseActivity
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import vector.listener.ViewListeners
import vector.ext.ElseBlock
import vector.ext.PathUtils
import vector.ext.ToastUtil
import vector.util.BitmapHelper2
import vector.util.PackageUtils
import java.util.Calendar

class AboutActivity : BaseActivity<AboutViewModel>() {

    override fun createBinding(): ViewDataBinding = AboutActivityBinding.inflate(layoutInflater).also {
        it.activity = this
        it.viewModel = viewModel
    }

    override fun attach() {
        ActivityBus.bus.of(this).run {
            LiveBusObserver.observer(owner, channel, EasterEggObserver(this, "easter_egg", this@AboutActivity))
        }
    }

    private class EasterEggObserver(
        private val subscription: BusSubscription,
        val key: String,
        val activity: AboutActivity
    ) : Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            // Messages are skipped once the subscription owner is destroyed or when the key
            // differs, so other traffic on the shared channel is ignored.
            if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED &&
                message.key == key) {
                val data = message.data
                // Only a Boolean false acts; true and non-Boolean data leave the state as it is.
                if (data is Boolean && !data) {
                    activity.viewModel.state.value = false
                }
                // no else-branch is attached
                ElseBlock()
            }
        }
    }

    override fun resetState() {
        navBar.background = BitmapHelper2.instance.getDrawable(
            this, R.drawable.shape_common_nav_bar_bg
        )
        navBar.addBackBlackIcon(this)
        navBar.start.addText {
            title = BitmapHelper2.getString(R.string.about)
            visibility = true
        }
    }

    val termsClickListener = ViewListeners.clickListener {
        CommonWebViewActivityCreator
            .create("https://www.site.example/terms-of-service")
            .start(this)
    }

    val privacyClickListener = ViewListeners.clickListener {
        CommonWebViewActivityCreator
            .create("https://www.site.example/privacy-policy")
            .start(this)
    }

    val logoutClickListener = ViewListeners.clickListener {
        viewModel.stopDebugPolling()
    }

    val copyRoomIdListener = ViewListeners.visibilityListener {
        // Copies whatever infoText holds at click time, then confirms with a toast.
        PathUtils.copyToClipboard(viewModel.infoText.value)
        ToastUtil.show(R.string.live_room_id_copy_success)
        true
    }

    val easterEggClickListener = ViewListeners.clickListener {
        EasterEggDialog(this).display()
    }

    /**
     * Built on first access and cached for the life of this activity instance.
     */
    val versionText: String by lazy {
        val appName = BitmapHelper2.getString(R.string.app_name)
        val packageUtils = PackageUtils
        // The remainder keeps the last three decimal digits of the version code, e.g. 20517 gives
        // 517, passed as the third format argument after app name and version name.
        val obfuscation = packageUtils.getVersionCode() % 1000
        resources.getString(R.string.ver_name, appName, packageUtils.getVersionName(), obfuscation)
    }

    val copyrightText: String by lazy {
        // The year is read once on first access, so it stays fixed while this instance lives.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        resources.getString(R.string.copyright, year)
    }
}
