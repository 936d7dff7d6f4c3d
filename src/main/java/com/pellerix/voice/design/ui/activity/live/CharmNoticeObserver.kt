/*
 * Applies room charm notices. Each notice either starts or cancels the popular highlight timer and
 * then sets the mic seat adapter's three flags. Every result comes from the notice's act and its
 * celebration end time.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.main.proto.PbPush
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class CharmNoticeObserver<T>(
    private val subscription: BusSubscription,
    private val tag: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {
    override fun onChanged(message: BusMessage) {
        if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            if (message.key == tag) {
                message?.value?.also { when (it) { is PbPush.PbRoomCharmNotice -> {
                        val model = it
                        val vm = activity.viewModel as LiveRoomViewModel
                        val act = model.act
                        // When isWithinWindow returns true, the highlight timer starts with
                        // endTimeCelebrate. Otherwise any running highlight is cancelled.
                        val ended = vm.isWithinWindow(act, model.endTimeCelebrate)
                        if (ended) vm.startPopularHighlightTimer(model.endTimeCelebrate)
                        else vm.cancelPopularHighlight()
                        // The three flags are, in order: allowAction, the same window check, and
                        // whether showHiLight equals 1. Any other showHiLight value, such as 0 or
                        // 2, passes false.
                        activity.mikeAdapter.setStates(
                            (vm).allowAction(act, model.endTimeCelebrate),
                            vm.isWithinWindow(act, model.endTimeCelebrate),
                            model.showHiLight == 1,
                        )
                    } } }
                ElseBlock()
            }
        }
    }
}
