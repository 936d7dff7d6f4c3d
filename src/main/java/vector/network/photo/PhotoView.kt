package vector.network.photo

import android.content.Context
import android.util.AttributeSet
import vector.network.image.ImageRequestBuilder
import vector.network.image.NImageView

/**
 * Full-size picture view: loads like [NImageView] and grows from / shrinks back to the thumbnail
 * bounds of a [PhotoInfo].
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NImageView(context, attrs, defStyleAttr) {

    /** The tallest picture drawn as is; taller ones are reloaded scaled down to it. */
    val maxDisplayHeight = 4096

    private var enabled = false

    /** Turns on the open and close animations. */
    fun enable() {
        enabled = true
    }

    fun getAnimaDuring(): Long = ANIMATION_MS

    fun fromUrl(url: String?): ImageRequestBuilder = url(url)

    fun fromPath(path: String?): ImageRequestBuilder = path(path)

    /** Grows the picture from the thumbnail bounds in [info] to this view. */
    fun animateFrom(info: PhotoInfo?) {
        if (!enabled || info == null || width == 0 || height == 0) return
        scaleX = info.width.toFloat() / width
        scaleY = info.height.toFloat() / height
        translationX = info.left + info.width / 2f - width / 2f
        translationY = info.top + info.height / 2f - height / 2f
        animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(ANIMATION_MS).start()
    }

    /** Shrinks the picture back to the thumbnail bounds in [info], then runs [end]. */
    fun animateTo(info: PhotoInfo?, end: Runnable) {
        if (!enabled || info == null || width == 0 || height == 0) {
            end.run()
            return
        }
        animate().scaleX(info.width.toFloat() / width).scaleY(info.height.toFloat() / height)
            .translationX(info.left + info.width / 2f - width / 2f)
            .translationY(info.top + info.height / 2f - height / 2f)
            .setDuration(ANIMATION_MS).withEndAction(end).start()
    }

    private companion object {
        const val ANIMATION_MS = 300L
    }
}
