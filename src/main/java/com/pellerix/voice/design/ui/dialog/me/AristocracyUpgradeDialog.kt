package com.pellerix.voice.design.ui.dialog.me

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.ObservableBoolean
import com.pellerix.voice.binding2.DialogAristocracyUpgradeBinding
import com.pellerix.voice.model.Aristocracy
import com.pellerix.voice.model.SvgaInfo
import com.pellerix.voice.view.SvgaPlaybackListener
import com.pellerix.voice.view.SvgaView
import lib.basic.ui.dialog.BaseAhleenDialog

/**
 * Plays the animation of a newly reached aristocracy level; the confirm button shows once the
 * animation has ended.
 */
class AristocracyUpgradeDialog(context: Context) : BaseAhleenDialog(context) {

    var upgradeInfo: Aristocracy? = null

    val confirmBtnVisible = ObservableBoolean(false)

    override fun createBinding(): ViewDataBinding =
        DialogAristocracyUpgradeBinding.inflate(layoutInflater).also { it.setDialog(this) }

    override fun onShown() {
        confirmBtnVisible.value = false
        val svgaView = (binding as? DialogAristocracyUpgradeBinding)?.svgaView ?: return
        svgaView.setCallback(object : SvgaPlaybackListener {
            override fun onComplete(svga: SvgaView, svgaInfo: SvgaInfo?) = Unit

            override fun onFinish(svga: SvgaView, svgaInfo: SvgaInfo?) {
                confirmBtnVisible.value = true
            }

            override fun onError(svga: SvgaView, svgaInfo: SvgaInfo?) {
                confirmBtnVisible.value = true
            }

            override fun onStop(svga: SvgaView, svgaInfo: SvgaInfo?) = Unit
        })
        svgaView.enqueue(SvgaInfo().apply { url = upgradeInfo?.svga; loop = 1 })
    }
}
