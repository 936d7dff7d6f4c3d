package vector.network.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.annotation.DrawableRes
import vector.network.image.glide.GlideApp
import vector.network.image.glide.GlideImageRequest

/**
 * An image view that loads its picture through Glide: pick a source, set options, then load().
 */
open class NImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * A new request into this view.
     */
    fun request(): ImageRequestBuilder = GlideImageRequest().also { it.into(this) }

    fun url(url: String?): ImageRequestBuilder = request().loadUrl(url)

    fun image(url: String?): ImageRequestBuilder = url(url)

    fun path(path: String?): ImageRequestBuilder = request().loadPath(path)

    fun resource(@DrawableRes id: Int): ImageRequestBuilder = request().loadResource(id)

    fun fromRes(@DrawableRes id: Int): ImageRequestBuilder = resource(id)

    /**
     * Cancels the load into this view and frees its image.
     */
    fun clear() = GlideApp.with(this).clear(this)
}
