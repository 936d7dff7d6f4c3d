/*
 * Previews one image, from an http URL or a local path, in a PhotoView with a progress spinner.
 * initData starts the load and, if enter is true, fades the layout in from the PhotoInfo. If the
 * decoded image is taller than the view's maxDisplayHeight, a second load resized to that height,
 * keeping the aspect ratio, is posted on the handler. Tapping the image fades it out and then
 * hands url to loadCallback, or hands it over at once when info is null.
 */
package com.pellerix.voice.design.ui.frag

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.FragPreviewImageBinding
import com.pellerix.voice.viewmodel.ToolbarViewModel
import inject.annotation.creator.Argument
import inject.annotation.creator.Creator
import lib.ahleen.fragment.BaseFragment
import vector.ext.view.bindView
import vector.ext.view.hide
import vector.ext.view.setOnClick
import vector.ext.view.show
import vector.network.image.ImageScaleType
import vector.network.photo.PhotoInfo
import vector.network.photo.PhotoView

@Creator
class PreviewImageFrag : BaseFragment<ToolbarViewModel>() {

    @Argument(true)
    var info: PhotoInfo? = null

    @Argument(true)
    var enter: Boolean? = null

    @Argument(true)
    var url: String? = null

    /**
     * Receives url when the preview closes; if it is unset, a tap still animates but nothing is
     * notified.
     */
    private var loadCallback: ((String?) -> Unit)? = null

    fun setLoadCallback(action: (String?) -> Unit) {
        this.loadCallback = action
    }


    private val iv by bindView<PhotoView>(R.id.preview_iv)
    private val progress by bindView<ProgressBar>(R.id.progress_view)
    private val layout by bindView<View>(R.id.preview_layout)

    /**
     * The no-argument Handler binds to the Looper of whichever thread first reads this, which is
     * the thread running a load's success callback.
     */
    private val handler by lazy { Handler() }

    override fun initData() {
        progress.show()

        setSwipeMode(0)
        iv.enable()
        loadImage()
        animateIn()

        iv.setOnClick {
            animateOut()
        }
    }

    private fun animateIn() {
        // Only an explicit true animates; null counts as false.
        if (enter != true) {
            return
        }
        val animator = AnimatorSet()
        animator.play(ObjectAnimator.ofFloat(layout, View.ALPHA, 0f, 1f))
        // The layout fade takes the duration the PhotoView reports for its own animation from
        // info.
        animator.duration = iv.getAnimaDuring()
        iv.animateFrom(info)
        animator.start()
    }

    private fun animateOut() {
        // Without info no exit animation runs, and the callback fires immediately.
        if (info == null) {
            loadCallback?.invoke(url)
            return
        }
        val animator = AnimatorSet()
        animator.play(ObjectAnimator.ofFloat(layout, View.ALPHA, 1f, 0f))
        animator.play(ObjectAnimator.ofFloat(iv, View.ALPHA, 1f, 0f))
        // Android calls onAnimationEnd after onAnimationCancel too, so the callback still fires if
        // the fade is cancelled.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                loadCallback?.invoke(url)
            }

            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        })
        iv.animateTo(info, Runnable { })
        animator.start()
    }

    private fun containsGif(url: String?): Boolean {
        return url != null && url.endsWith(GIF_SUFFIX)
    }

    private fun isHttpUrl(url: String?): Boolean {
        return url != null && url.startsWith(HTTP_PREFIX)
    }

    private fun loadImage() {
        // Only the four-character prefix is checked, so https also matches; null and any other
        // string go to the file-path branch.
        if (isHttpUrl(url)) {
            containsGif(url)
            // A local copy, so the posted reload uses the URL from this load even if the field
            // changes later.
            val url = this.url
            iv.fromUrl(url).scaleType(ImageScaleType.FIT_CENTER).onSuccess { w, h ->
                progress.hide()
                // Reload scaled down to the view's height limit, keeping the aspect ratio
                if (h > iv.maxDisplayHeight) {
                    val targetH = iv.maxDisplayHeight
                    // Posting makes the reload start after this success callback has returned, not
                    // inside it.
                    handler.post {
                        // Example: a 1000x4000 image with maxDisplayHeight 2000 has scale factor
                        // 4000/2000 = 2, so it is reloaded at 500x2000.
                        loadUrlImage(url, (w.toFloat() / (h.toFloat() / targetH)).toInt(), targetH)
                    }
                }
            }.onError {
                progress.hide()
            }.load()
        } else {
            iv.fromPath(url).scaleType(ImageScaleType.FIT_CENTER).onSuccess { w, h ->
                progress.hide()
                // The same height cap and resize as the URL branch, reloading from the file path
                // instead.
                if (h > iv.maxDisplayHeight) {
                    val targetH = iv.maxDisplayHeight
                    handler.post {
                        loadFileImage(url, (w.toFloat() / (h.toFloat() / targetH)).toInt(), targetH)
                    }
                }
            }.onError {
                progress.hide()
            }.load()
        }
    }

    private fun loadUrlImage(url: String?, width: Int, height: Int) {
        // The spinner shows again during the resized load and hides on success or error.
        progress.show()
        iv.fromUrl(url).scaleType(ImageScaleType.FIT_CENTER).resize(width, height).onSuccess { _, _ ->
            progress.hide()
        }.onError {
            progress.hide()
        }.load()
    }

    private fun loadFileImage(path: String?, width: Int, height: Int) {
        progress.show()
        iv.fromPath(path).scaleType(ImageScaleType.FIT_CENTER).resize(width, height).onSuccess { _, _ ->
            progress.hide()
        }.onError {
            progress.hide()
        }.load()
    }

    companion object {
        /**
         * Both checks are case-sensitive, so "HTTP" or ".GIF" does not match.
         */
        const val HTTP_PREFIX = "http"
        const val GIF_SUFFIX = ".gif"
    }

    override fun createBinding(): ViewDataBinding {
        return FragPreviewImageBinding.inflate(layoutInflater)
    }

}
