/*
 * Builds one Glide load into an ImageView from chained settings. Each source setter stores one
 * image source and clears all the others, while the remaining setters record size, shape, scale,
 * caching, fallback, reserve and error options. into must be called before load or clear, because
 * both read the lateinit view. load checks the view's context, then hands a Bitmap or Drawable
 * GlideRequest to a RequestTask subclass, which applies the stored options in a fixed order and
 * finally calls into on the view; the two subclasses differ only in transition type and in how
 * they build the thumbnail and error requests.
 */
package vector.network.image.glide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import vector.ext.isValid
import vector.ext.letNonZero2
import vector.network.image.CircleShaper
import vector.network.image.CornerShaper
import vector.network.image.ImageRequestBuilder
import vector.network.image.ImageScaleType
import vector.network.image.IrregularShaper
import vector.network.image.RoundCornersShaper
import vector.network.image.Shaper
import vector.network.image.glide.transform.BorderedCircleCrop
import vector.network.image.glide.transform.InterceptorTransform
import vector.network.image.glide.transform.IrregularCrop
import vector.network.image.glide.transform.RoundedCornerTransform
import vector.network.image.transform.BitmapTransformation

/**
 * 使用Glide加载图片
 */
class GlideImageRequest : ImageRequestBuilder {

    /**
     * Set only by into, so load and clear throw UninitializedPropertyAccessException if into was
     * never called.
     */
    private lateinit var iv: ImageView
    private var placeholder: Drawable? = null
    private var url: String? = null
    private var path: String? = null
    @DrawableRes
    private var placeholderId = 0
    private var shaper: Shaper? = null
    /**
     * Created on the first addInterceptor call; while it stays null, no InterceptorTransform is
     * added.
     */
    private var interceptors: MutableList<BitmapTransformation>? = null
    /**
     * Both stay 0 unless resize is called, and they reach request.override only through the
     * letNonZero2 lambda.
     */
    private var width = 0
    private var height = 0
    private var errorId = 0
    private var errorDrawable: Drawable? = null
    /**
     * Set by asBitmap and never reset; it makes load pick BitmapTask over DrawableTask.
     */
    private var asBitmap = false
    private var sizeCallback: ((width: Int, height: Int) -> Unit)? = null
    private var errorCallback: ((Exception?) -> Unit)? = null
    private var scaleType = ImageScaleType.CENTER_CROP
    /**
     * fallbackUrl feeds a thumbnail request shown while the main load runs, whereas reserveUrl
     * feeds the error request tried after the main load fails.
     */
    private var fallbackUrl: String? = null
    private var reserveUrl: String? = null // 备用链接
    private var cacheEnabled = true
    private var bytes: ByteArray? = null
    private var uri: Uri? = null
    private var bitmap: Bitmap? = null

    /**
     * Interceptors keep their call order and are later wrapped together in one
     * InterceptorTransform that runs ahead of the scale and shape transforms.
     */
    override fun addInterceptor(interceptor: BitmapTransformation): ImageRequestBuilder {
        if (interceptors == null) {
            interceptors = mutableListOf()
        }
        interceptors?.add(interceptor)
        return this
    }

    override fun error(drawable: Drawable?): ImageRequestBuilder {
        errorDrawable = drawable
        return this
    }

    /**
     * Every source setter clears the other six sources, so the last one called decides what
     * RequestTask.load passes to Glide.
     */
    override fun loadPath(path: String?): ImageRequestBuilder {
        this.path = path
        uri = null
        bitmap = null
        url = null
        bytes = null
        placeholderId = 0
        placeholder = null
        return this
    }

    /**
     * Only stores the view; nothing is requested until load is called.
     */
    override fun into(v: ImageView) {
        this.iv = v
    }

    override fun resize(width: Int, height: Int): ImageRequestBuilder {
        this.width = width
        this.height = height
        return this
    }

    override fun loadResource(@DrawableRes id: Int): ImageRequestBuilder {
        this.placeholderId = id
        url = null
        bytes = null
        path = null
        placeholder = null
        bitmap = null
        uri = null
        return this
    }

    /**
     * Skips the whole request when the view's context is null or resolves to a destroyed Activity.
     */
    override fun load() {
        if (!iv.context.checkContextAlive()) {
            return
        }
        if (asBitmap) {
            loadAsBitmap()
        } else {
            loadAsDrawable()
        }
    }

    @SuppressLint("CheckResult")
    private fun loadAsBitmap() {
        val bitmapRequest = GlideApp.with(iv).asBitmap()
        BitmapTask(bitmapRequest).load()
    }

    @SuppressLint("CheckResult")
    private fun loadAsDrawable() {
        val drawableRequest = GlideApp.with(iv).asDrawable()
        DrawableTask(drawableRequest).load()
    }

    override fun placeholder(drawable: Drawable?): ImageRequestBuilder {
        this.placeholder = drawable
        uri = null
        bitmap = null
        bytes = null
        url = null
        path = null
        placeholderId = 0
        return this
    }

    /**
     * An id of 0 is ignored and keeps any earlier id; a positive errorId outranks errorDrawable in
     * RequestTask.load.
     */
    override fun errorResource(@DrawableRes id: Int): ImageRequestBuilder {
        if (id != 0) {
            this.errorId = id
        }
        return this
    }

    override fun loadUrl(url: String?): ImageRequestBuilder {
        this.url = url
        uri = null
        bitmap = null
        bytes = null
        path = null
        placeholderId = 0
        placeholder = null
        return this
    }

    override fun loadUri(uri: Uri?): ImageRequestBuilder {
        this.uri = uri
        url = null
        path = null
        bitmap = null
        bytes = null
        placeholderId = 0
        placeholder = null
        return this
    }

    override fun loadBitmap(bitmap: Bitmap?): ImageRequestBuilder {
        this.bitmap = bitmap
        uri = null
        url = null
        path = null
        bytes = null
        placeholderId = 0
        placeholder = null
        return this
    }

    override fun loadBytes(bytes: ByteArray?): ImageRequestBuilder {
        this.bytes = bytes
        uri = null
        path = null
        placeholderId = 0
        url = null
        bitmap = null
        placeholder = null
        return this
    }

    override fun shaper(shaper: Shaper): ImageRequestBuilder {
        this.shaper = shaper
        return this
    }

    override fun scaleType(type: ImageScaleType): ImageRequestBuilder {
        this.scaleType = type
        return this
    }

    override fun fallback(reserveUrl: String?): ImageRequestBuilder {
        this.reserveUrl = reserveUrl
        return this
    }

    override fun fallbackUrl(url: String?): ImageRequestBuilder {
        this.fallbackUrl = url
        return this
    }

    override fun onError(action: (Exception?) -> Unit): ImageRequestBuilder {
        errorCallback = action
        return this
    }

    override fun cacheEnabled(enabled: Boolean): ImageRequestBuilder {
        this.cacheEnabled = enabled
        return this
    }

    override fun onSizeReady(action: (width: Int, height: Int) -> Unit): ImageRequestBuilder {
        sizeCallback = action
        return this
    }

    /**
     * Returns this builder through apply; there is no call that turns the flag off again.
     */
    override fun asBitmap() = apply { this.asBitmap = true }

    /**
     * Cancels any pending load for the view and releases its resource, unless the context is
     * already gone.
     */
    override fun clear() {
        if (!iv.context.checkContextAlive()) {
            return
        }
        GlideApp.with(iv).clear(iv) // 解除引用
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity or a plain context; Activity is
     * tested first because it is itself a ContextWrapper. For example, a view whose context wraps
     * a destroyed Activity yields false.
     */
    private fun Context?.checkContextAlive(): Boolean {
        return when (this) {
            null -> false
            is Activity -> (!this.isDestroyed)
            is android.content.ContextWrapper -> this.baseContext.checkContextAlive()
            else -> true
        }
    }

    @SuppressLint("CheckResult")
    inner class BitmapTask(req: GlideRequest<Bitmap>) : RequestTask<Bitmap>(req) {

        // 淡入过渡
        override fun applyCache() {
            // The cross-fade is applied only when caching is enabled; with caching off, load sets
            // no transition at all.
            val crossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
            request.transition(BitmapTransitionOptions.withCrossFade(crossFadeFactory))
        }

        override fun applyFallback() {
            // The thumbnail loads fallbackUrl alongside the main request and is shown until the
            // main resource arrives.
            request.thumbnail(GlideApp.with(iv).asBitmap().load(fallbackUrl))
        }

        override fun applyListener(requestListener: RequestListener<Bitmap>?) {
            // The error request runs only if the main load fails, and it carries the same
            // listener, so the size and error callbacks also see the reserve result.
            request.error(GlideApp.with(iv).asBitmap().load(reserveUrl).listener(requestListener))
        }
    }

    @SuppressLint("CheckResult")
    inner class DrawableTask(req: GlideRequest<Drawable>) : RequestTask<Drawable>(req) {

        // 淡入过渡
        override fun applyCache() {
            val crossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
            request.transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
        }

        override fun applyFallback() {
            // Uses the default Drawable type of load, which matches the outer DrawableTask
            // request.
            request.thumbnail(GlideApp.with(iv).load(fallbackUrl))
        }

        override fun applyListener(requestListener: RequestListener<Drawable>?) {
            request.error(GlideApp.with(iv).load(reserveUrl).listener(requestListener))
        }
    }

    abstract inner class RequestTask<T>(req: GlideRequest<T>) {

        val request: GlideRequest<T> = req

        /**
         * Unlike checkContextAlive, this also stops when the Activity is finishing, but it looks
         * only at iv.context itself and does not unwrap ContextWrapper.
         */
        private fun isActivityDestroyed() = (iv.context as? Activity)?.let {
            if (it.isFinishing || it.isDestroyed) {
                return true
            }
            false
        } ?: false

        @SuppressLint("CheckResult")
        fun load() {
            if (isActivityDestroyed()) {
                return
            }
            // A resource id outranks everything else. Otherwise the first usable source is taken
            // in the order url, uri, path, bytes, bitmap, placeholder, and empty or invalid values
            // fall through. Because the setters clear each other, at most one of these is
            // non-null, so an empty url ends up as load(null).
            if (placeholderId != 0) {
                request.load(placeholderId)
            } else {
                request.load(
                    url?.takeIf {
                        it.isNotEmpty()
                    } ?: uri?.takeIf {
                        it.isValid()
                    } ?: path?.takeIf {
                        it.isNotEmpty()
                    } ?: bytes?.takeIf {
                        it.isNotEmpty()
                    } ?: bitmap?.takeIf {
                        // A bitmap is taken as it is, with no emptiness or validity check.
                        true
                    } ?: placeholder?.takeIf {
                        it.isValid()
                    },
                )
            }

            if (cacheEnabled) {
                applyCache()
            } else {
                // With caching off, this request bypasses both the memory and the disk cache.
                request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            }
            /**
             * [placeholderId]优先级大于[placeholder]
             */
            if (fallbackUrl != null) {
                applyFallback()
            }

            if (errorId > 0) {
                request.error(errorId)
            } else if (errorDrawable != null) {
                request.error(errorDrawable)
            }
            letNonZero2(width, height) { w, h ->
                // 采样像素
                request.override(w, h)
            }
            // 监听事件
            var requestListener: RequestListener<T>? = null
            // The listener is built only when at least one callback exists, so without callbacks
            // the reserve request also gets a null listener.
            if (errorCallback != null || sizeCallback != null) {
                requestListener = object : RequestListener<T> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<T>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // When a reserve url exists, failures of the main request are passed over
                        // here, so the error callback fires only once the reserve request fails;
                        // returning false lets Glide continue with its own error handling.
                        if (reserveUrl != null && model != reserveUrl) {
                            return false
                        }
                        errorCallback?.invoke(e)
                        return false
                    }

                    override fun onResourceReady(
                        resource: T,
                        model: Any?,
                        target: Target<T>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Reports the loaded size: pixel size for a Bitmap, intrinsic size for a
                        // Drawable (which is -1 when the drawable has none), and 0x0 for any other
                        // type.
                        var width = 0
                        var height = 0
                        when (resource) {
                            null -> {}
                            is Bitmap -> {
                                width = resource.width
                                height = resource.height
                            }
                            is Drawable -> {
                                width = resource.intrinsicWidth
                                height = resource.intrinsicHeight
                            }
                        }
                        sizeCallback?.invoke(width, height)
                        // Returning false lets Glide still deliver the resource to the target.
                        return false
                    }
                }
                request.listener(requestListener)
            }

            if (reserveUrl != null) {
                applyListener(requestListener)
            }

            // Transforms run in list order: interceptors first, then the scale type, then the
            // shape.
            val transformations = mutableListOf<Transformation<Bitmap>>()
            interceptors?.let {
                transformations.add(InterceptorTransform(it))
            }

            // Scale transforms are added only when there is no shaper or the shaper is a
            // CornerShaper, so circle, irregular and per-corner shapers get no scale transform
            // here. Example: a CornerShaper with radius 8 and CENTER_CROP yields CenterCrop
            // followed by RoundedCorners(8).
            if (shaper == null || shaper is CornerShaper) {
                when (scaleType) {
                    ImageScaleType.CENTER_CROP -> {
                        transformations.add(CenterCrop())
                    }
                    ImageScaleType.FIT_CENTER -> {
                        transformations.add(FitCenter())
                    }
                    ImageScaleType.CENTER_INSIDE -> {
                        transformations.add(CenterInside())
                    }
                    else -> {}
                }
            }
            // The explicit casts are needed because shaper is a mutable property, so Kotlin does
            // not smart-cast it.
            when (shaper) {
                is CircleShaper -> {
                    transformations.add(BorderedCircleCrop((shaper as CircleShaper).borderWidth, (shaper as CircleShaper).borderColor))
                }
                is CornerShaper -> {
                    transformations.add(RoundedCorners((shaper as CornerShaper).radius))
                }
                is IrregularShaper -> {
                    transformations.add(IrregularCrop((shaper as IrregularShaper).mask))
                }
                is RoundCornersShaper -> {
                    transformations.add(
                        RoundedCornerTransform(
                            (shaper as RoundCornersShaper).topLeft,
                            (shaper as RoundCornersShaper).topRight,
                            (shaper as RoundCornersShaper).bottomRight,
                            (shaper as RoundCornersShaper).bottomLeft,
                        ),
                    )
                }
            }

            // An empty list is skipped because MultiTransformation requires at least one
            // transformation.
            if (transformations.isNotEmpty()) {
                request.transform(MultiTransformation(transformations))
            }

            // Starts the load; Glide clears any earlier request on this view first.
            request.into(iv)
        }

        abstract fun applyListener(requestListener: RequestListener<T>?)

        abstract fun applyCache()

        abstract fun applyFallback()
    }
}
