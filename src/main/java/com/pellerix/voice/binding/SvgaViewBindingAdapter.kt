/*
 * Connects an SvgaView to layout bindings. Three optional actions become playback callbacks, and
 * each bound SvgaInfo is queued on the view for playback.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import com.pellerix.voice.callback.FinishAction
import com.pellerix.voice.callback.RunAction
import com.pellerix.voice.callback.SkipAction
import com.pellerix.voice.model.SvgaInfo
import com.pellerix.voice.view.SvgaPlaybackListener
import com.pellerix.voice.view.SvgaView
import kotlin.jvm.JvmStatic

object SvgaViewBindingAdapter {

    private const val ATTR_URL = "android:svgaView_url"
    private const val ATTR_FILE = "android:svgaView_file"
    private const val ATTR_TEXT = "android:svgaView_text"
    private const val ATTR_LOOP = "android:svgaView_loop"
    private const val ATTR_INFO = "android:svgaView_info"
    private const val ATTR_ON_FINISH = "android:svgaView_onFinish"
    private const val ATTR_ON_ERROR = "android:svgaView_onError"
    private const val ATTR_ON_COMPLETE = "android:svgaView_onComplete"

    /**
     * The attribute order matches the parameters: onFinish runs finishAction, onError runs
     * skipAction, and onComplete runs runAction.
     */
    @JvmStatic
    @BindingAdapter(requireAll = false, value = [ATTR_ON_FINISH, ATTR_ON_ERROR, ATTR_ON_COMPLETE])
    fun bindCallbacks(view: SvgaView, finishAction: FinishAction?, skipAction: SkipAction?, runAction: RunAction?) {
        // A new listener replaces the previous one on each call. Attributes that are absent arrive
        // as null, and their events then do nothing.
        view.setCallback(object : SvgaPlaybackListener {
            override fun onFinish(svga: SvgaView, svgaInfo: SvgaInfo?) {
                finishAction?.block?.invoke()
            }

            override fun onComplete(svga: SvgaView, svgaInfo: SvgaInfo?) {
                runAction?.block?.invoke()
            }

            override fun onError(svga: SvgaView, svgaInfo: SvgaInfo?) {
                skipAction?.block?.invoke()
            }

            // onStop has no bound action.
            override fun onStop(svga: SvgaView, svgaInfo: SvgaInfo?) {
            }
        })
    }

    @JvmStatic
    @BindingAdapter(ATTR_INFO)
    fun bindInfo(view: SvgaView, info: SvgaInfo?) {
        // Each non-null info is queued with enqueue rather than replacing what is playing. Null is
        // ignored.
        if (info != null) {
            view.enqueue(info)
        }
    }
}
