/*
 * Displays remote images and resources through Glide, and loads images into memory for listeners.
 * Callers either pass a context or view, which getRequestManager resolves to a RequestManager, or
 * pass DisplayOptions, which loadImage turns into RequestOptions and a RequestBuilder. Most public
 * entry points check whether they are on the main thread and otherwise hand the work to
 * TaskExecutor. Load outcomes reach LoadingListener callbacks through a RequestListener that
 * returns false, so Glide still updates the target. The only state shared across calls is the load
 * counter, which the synchronized shouldReportLoad guards.
 */
package app.image.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import app.util.AppEnv;
import app.image.display.BaseImageLoader;
import app.image.display.DisplayOptions;
import app.image.display.ExtendedLoadingListener;
import app.image.display.LoadingListener;
import app.image.display.UriUtils;
import app.util.task.TaskExecutor;

public class GlideImageLoader extends BaseImageLoader {
    private static final String TAG = "GlideImageLoader";
    /**
     * Count of loads since the last sampled one; only shouldReportLoad reads or writes it, under
     * the object's lock.
     */
    private int loadCounter;

    /**
     * Reduces a Glide resource to a Bitmap: a BitmapDrawable gives its bitmap, a GifDrawable its
     * first frame, and a Bitmap (from asBitmap requests) itself; any other type, or null, gives
     * null.
     */
    private Bitmap toBitmap(Object resource) {
        Bitmap bitmap = null;
        if (resource instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) resource).getBitmap();
        } else if (resource instanceof GifDrawable) {
            bitmap = ((GifDrawable) resource).getFirstFrame();
        } else if (resource instanceof Bitmap) {
            bitmap = (Bitmap) resource;
        }
        return bitmap;
    }

    /**
     * An activity counts as alive when it is non-null and not finishing. On API 17 and above it
     * must also not be destroyed, because isDestroyed exists only from that level.
     */
    private boolean isActivityAlive(Activity act) {
        return !(act == null
                    || act.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed()));
    }

    @Nullable
    private RequestManager getRequestManagerForActivity(Activity act) {
        RequestManager rm = null;
        if (isActivityAlive(act)) {
            if (act instanceof FragmentActivity) {
                rm = Glide.with((FragmentActivity) act);
            } else {
                rm = Glide.with(act);
            }
        }
        return rm;
    }

    private Context getViewContext(View view) {
        return view == null ? null : view.getContext();
    }

    @Nullable
    private RequestManager getRequestManager(Object contextOrView, ImageView imageView) {
        RequestManager rm = null;
        if (contextOrView instanceof Fragment) {
            Fragment fragment = (Fragment) contextOrView;
            rm = getRequestManagerForActivity(fragment.getActivity());
        } else if (contextOrView instanceof Activity) {
            rm = getRequestManagerForActivity((Activity) contextOrView);
        } else if (contextOrView instanceof Context) {
            rm = Glide.with((Context) contextOrView);
        } else if (contextOrView instanceof View) {
            rm = getRequestManager(getViewContext((View) contextOrView), imageView);
        } else if (contextOrView instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) contextOrView;
            rm = getRequestManagerForActivity(fragment.getActivity());
        }

        // Without a context source, fall back to the image view's own context
        if (contextOrView == null && imageView != null) {
            // Passing null as the second argument keeps this recursion from looping if the image
            // view's context is itself null.
            rm = getRequestManager(getViewContext(imageView), null);
        }

        return rm;
    }

    /**
     * Drawable target for an ImageView that records when loading began and notifies the listener
     * of the start.
     */
    private class ImageViewTimedTarget extends DrawableImageViewTarget {

        private long startTime;
        private boolean shouldReport;
        private String url;
        private LoadingListener callback;

        public ImageViewTimedTarget(boolean shouldReport, String url, ImageView imageView,
                                    LoadingListener l) {
            super(imageView);
            this.shouldReport = shouldReport;
            this.url = url;
            this.callback = l;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            // The super call runs first so the placeholder is set before the start time is taken
            // and the listener runs.
            super.onLoadStarted(placeholder);
            startTime = System.currentTimeMillis();
            reportLoadSuccess(shouldReport, url, startTime);
            if (callback != null) {
                callback.onLoadingStarted(url);
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
        }

        /**
         * Zero until onLoadStarted has run.
         */
        public long getLoadStartTime() {
            return startTime;
        }
    }

    /**
     * Bitmap counterpart of ImageViewTimedTarget, with the same start-time bookkeeping and start
     * callback.
     */
    private class BitmapViewTimedTarget extends BitmapImageViewTarget {

        private long startTime;
        private boolean shouldReport;
        private String url;
        private LoadingListener callback;

        public BitmapViewTimedTarget(boolean shouldReport, String url, ImageView imageView,
                                    LoadingListener l) {
            super(imageView);
            this.shouldReport = shouldReport;
            this.url = url;
            this.callback = l;
        }


        @Override
        public void onResourceReady(@NonNull Bitmap resource,
                @Nullable Transition<? super Bitmap> transition) {
            super.onResourceReady(resource, transition);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            startTime = System.currentTimeMillis();
            reportLoadSuccess(shouldReport, url, startTime);
            if (callback != null) {
                callback.onLoadingStarted(url);
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
        }

        public long getLoadStartTime() {
            return startTime;
        }
    }

    /**
     * Target without a view that records the start time; onResourceReady is empty, so the drawable
     * is not kept here.
     */
    private class DrawableTimedTarget extends SimpleTarget<Drawable> {

        private long startTime;
        private boolean shouldReport;
        private String url;
        private LoadingListener callback;

        public DrawableTimedTarget(boolean shouldReport, String url, LoadingListener l) {
            super();
            this.shouldReport = shouldReport;
            this.url = url;
            this.callback = l;
        }

        public long getLoadStartTime() {
            return startTime;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            startTime = System.currentTimeMillis();
            reportLoadSuccess(shouldReport, url, startTime);
            if (callback != null) {
                callback.onLoadingStarted(url);
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource,
                @Nullable Transition<? super Drawable> transition) {

        }
    }

    /**
     * Bitmap version of DrawableTimedTarget; the loaded bitmap is likewise dropped by the empty
     * onResourceReady.
     */
    private class BitmapTimedTarget extends SimpleTarget<Bitmap> {

        private long startTime;
        private boolean shouldReport;
        private String url;
        private LoadingListener callback;

        public BitmapTimedTarget(boolean shouldReport, String url, LoadingListener l) {
            super();
            this.shouldReport = shouldReport;
            this.url = url;
            this.callback = l;
        }

        public long getLoadStartTime() {
            return startTime;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            startTime = System.currentTimeMillis();
            reportLoadSuccess(shouldReport, url, startTime);
            if (callback != null) {
                callback.onLoadingStarted(url);
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource,
                @Nullable Transition<? super Bitmap> transition) {

        }
    }

    // Samples every 20th load for reporting
    private synchronized boolean shouldReportLoad() {
        if (++loadCounter >= 20) {
            loadCounter = 0;
            return true;
        }
        return false;
    }

    private synchronized void reportLoadFailure(boolean shouldReport, String url, long endTime, Exception e) {
        if (shouldReport && !TextUtils.isEmpty(url) && e != null) {
            System.currentTimeMillis();
        }
    }

    private synchronized void reportLoadStart(boolean shouldReport, String url, long startTime) {
        if (shouldReport && !TextUtils.isEmpty(url)) {
            return;
        }
    }

    private synchronized void reportLoadSuccess(boolean shouldReport, String url, long startTime) {
        if (shouldReport && !TextUtils.isEmpty(url)) {
            return;
        }
    }

    private synchronized void reportLoadDone(boolean shouldReport, String url, boolean success, long endTime) {
        if (shouldReport && !TextUtils.isEmpty(url)) {
            System.currentTimeMillis();
        }
    }

    /**
     * Returns silently on an empty url, null options, no context, or a context that is a dead
     * activity; no listener callback fires in those cases. With no image view, the application
     * context from AppEnv is used, and the loaded resource reaches the caller only through the
     * listener.
     */
    private void loadImage(String url, ImageView imageView, DisplayOptions options,
                           LoadingListener listener) {
        if (TextUtils.isEmpty(url) || options == null) {
            return;
        }

        Context ctx = null;
        if (imageView == null) {
            ctx = AppEnv.getContext();
        } else {
            ctx = getViewContext(imageView);
        }
        if (ctx == null) {
            return;
        }
        if (ctx instanceof Activity && !isActivityAlive((Activity) ctx)) {
            return;
        }
        // The single resource id from the options serves as placeholder, error and fallback image.
        // Memory caching is skipped when isCacheInMemory is false, and disk caching switches
        // between AUTOMATIC and NONE.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(options.getResId())
                .error(options.getResId())
                .fallback(options.getResId())
                .skipMemoryCache(!options.isCacheInMemory())
                .diskCacheStrategy(options.isCacheOnDisk() ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .priority(Priority.NORMAL);

        if (options.isArgb8888()) {
            requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
        } else {
            requestOptions.format(DecodeFormat.PREFER_RGB_565);
        }

        RequestBuilder requestBuilder = null;
        try {
            // asBitmap makes Glide decode to a Bitmap, so the listener receives a Bitmap, which
            // toBitmap passes through unchanged; otherwise it receives a Drawable.
            if (options.useAlternateRequest()) {
                requestBuilder = Glide.with(ctx)
                        .asBitmap()
                    .load(url);
            } else {
                requestBuilder = Glide.with(ctx)
                    .load(url);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Resizing applies only when both limits are set; for example, 300 by 0 leaves the image
        // at the size Glide would otherwise choose.
        if (options.getMaxWidth() != 0 && options.getMaxHeight() != 0) {
            requestOptions.override(options.getMaxWidth(), options.getMaxHeight());
        }

        // Only entries that are Glide Transformations are applied, in array order; entries of
        // other types are ignored.
        Object[] transformations = options.getExtraArgs();
        if (transformations != null) {
            for (Object o : transformations) {
                if (o instanceof Transformation) {
                    requestOptions.transform((Transformation) o);
                }
            }
        }

        if (requestBuilder == null) {
            return;
        }
        // Applied after every option change above, so the override size and transformations are
        // part of the request.
        requestBuilder.apply(requestOptions);
        // The sampling decision is made once per load, so the counter advances for each request
        // that gets this far.
        final boolean shouldReportLoadStatistics = shouldReportLoad();
        reportLoadStart(shouldReportLoadStatistics, url, System.currentTimeMillis());

        // Both callbacks return false, so Glide still updates the target itself (placeholder,
        // error image or loaded image) after notifying the listener.
        requestBuilder.listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                if (listener != null) {
                    // The exception may be null, since Glide annotates it as nullable.
                    listener.onLoadingFailed(url, e);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model,
                        Target target, DataSource dataSource,
                            boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadingComplete(url, toBitmap(resource));
                }
                // An ExtendedLoadingListener receives both completion overloads: the plain one
                // with the bitmap, then the extended one that also carries the raw resource.
                if (listener instanceof ExtendedLoadingListener) {
                    ((ExtendedLoadingListener) listener).onLoadingComplete(url, toBitmap(resource), resource);
                }
                return false;
            }
        });

        // Glide needs a target to run a request, so a target without a view is used when there is
        // no ImageView.
        if (imageView == null) {
            // Results are delivered through the request listener only
            requestBuilder.into(new SimpleTarget<Object>() {
                @Override
                public void onResourceReady(@NonNull Object resource,
                        @Nullable Transition<? super Object> transition) {

                }
            });
        } else {
            requestBuilder.into(imageView);
        }
    }

    /**
     * Does nothing if the builder or target is null. On the main thread it starts the load
     * directly; otherwise it passes the into call to TaskExecutor with argument 2.
     */
    private <T> void loadInto(RequestBuilder builder, Target<T> target) {
        if (builder == null
                || target == null) {
            return;
        }
        // Stored in a final local so the anonymous Runnable can reach it.
        final RequestBuilder sb = builder;
        if (AppEnv.isMainThread()) {
            builder.into(target);
        } else {
            TaskExecutor.execute(2, new Runnable() {
                @Override
                public void run() {
                    sb.into(target);
                }
            });
        }
    }

    @Override
    public void displayWithRequestOptions(final Object contextOrView,
                                          final ImageView imageView,
                                          final String url, final String fallbackUrl,
                                          final RequestOptions requestOptions,
                                          final RequestListener listener) {
        // The manager is resolved on the calling thread, and the load runs only if the context or
        // view resolves to a live source.
        final RequestManager manager = getRequestManager(contextOrView, imageView);
        if (manager == null) {
            Log.e(TAG, "not support Object type when displayImage : "
                    + (contextOrView == null ? null : contextOrView.getClass())
                    + "\n load url :" + url);
            return;
        }
        if (AppEnv.isMainThread()) {
            // When fallbackUrl is non-empty, it is loaded as a thumbnail request alongside the
            // main url and shown until the main image arrives; an empty fallback means no
            // thumbnail request.
            manager.load(url)
                .apply(requestOptions)
                .thumbnail(TextUtils.isEmpty(fallbackUrl) ? null : manager.load(fallbackUrl))
                .listener(listener)
                .into(imageView);
        }
        else {
            // Off the main thread, the same request chain is built inside a Runnable given to
            // TaskExecutor with argument 2.
            TaskExecutor.execute(
                2, new Runnable() {
                    @Override
                    public void run() {
                        manager.load(url)
                                .apply(requestOptions)
                                .thumbnail(TextUtils.isEmpty(fallbackUrl) ? null : manager.load(fallbackUrl))
                                .listener(listener)
                                .into(imageView);
                    }
                });
        }
    }

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
        // Destroys the request manager tied to the application context, which stops its requests;
        // managers for activities or fragments are left alone.
        RequestManager manager = Glide.with(AppEnv.getContext());
        manager.onDestroy();
    }

    @Override
    public long getCachedFileSize(String cacheKey) {
        return 0;
    }

    @Override
    public void clearMemoryCache() {
        // Glide requires clearMemory to run on the main thread, so this method is meant to be
        // called there.
        Glide glide = Glide.get(AppEnv.getContext());
        glide.clearMemory();
    }

    @Override
    public void clearDiskCache() {
        // The memory cache is cleared on the calling thread. Then a new thread calls
        // cancelDisplayTasks, which clears Glide's disk cache; Glide requires disk clearing to run
        // off the main thread.
        clearMemoryCache();
        new Thread(new Runnable() {
            @Override
            public void run() {
                cancelDisplayTasks();
            }
        }).start();
    }

    @Override
    public void pause() {
        // Pauses only the requests owned by the application-context manager.
        RequestManager manager = Glide.with(AppEnv.getContext());
        manager.pauseRequests();
    }

    @Override
    public void resume() {
        // Resumes the requests that pause() stopped on the same application-context manager.
        RequestManager manager = Glide.with(AppEnv.getContext());
        manager.resumeRequests();
    }

    @Override
    public void cancelDisplayTasks() {
        Glide glide = Glide.get(AppEnv.getContext());
        // Runs Glide's disk cache clearing, which blocks and must be called off the main thread,
        // as clearDiskCache does.
        glide.clearDiskCache();
    }

    @Override
    public boolean isCached(String cacheKey) {
        return false;
    }

    @Override
    public boolean isMemoryCached(String cacheKey) {
        return false;
    }

    @Override
    public boolean isDiskCached(String cacheKey) {
        return false;
    }

    @Override
    @Deprecated
    public void displayImageWithListener(String imgUrl, final String errorUrl,
                                         final ImageView imageView,
                                         final DisplayOptions options, final LoadingListener listener) {
        // When imgUrl is not a valid URI, the options are marked as using the fallback rather than
        // the primary source before errorUrl is loaded. These flags are set on the caller's
        // options object.
        if (UriUtils.isValidUri(imgUrl)) {
            displayImageOptionsWithListener(imgUrl, imageView, options, listener);
        } else {
            if (options != null) {
                options.setPrimarySource(false);
                options.setFallbackSource(true);
            }
            displayImageOptionsWithListener(errorUrl, imageView, options, listener);
        }
    }

    /**
     * Loads the image for a given url into memory
     *
     * @param gifUrl
     * @param jpgUrl
     * @param options
     * @param listener
     */
    @Override
    public void loadImageWithKeyAndListener(String gifUrl, String jpgUrl,
                                            DisplayOptions options,
                                            final LoadingListener listener) {
        // Same source switch as displayImageWithListener: gifUrl is tried first, and only when it
        // is an invalid URI is jpgUrl loaded, with the options flagged as fallback.
        if (UriUtils.isValidUri(gifUrl)) {
            loadImageWithListener(gifUrl, options, listener);
        } else {
            if (options != null) {
                options.setPrimarySource(false);
                options.setFallbackSource(true);
            }
            loadImageWithListener(jpgUrl, options, listener);
        }
    }

    @Override
    public void displayImageWithKeyAndPlaceholder(Object contextOrView, ImageView img, String jpgUrlKey, String gifUrlKey, int placeHolderId) {
        // Decodes as RGB_565 and uses one resource id as placeholder, error and fallback image,
        // with no cache settings given.
        RequestOptions requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(placeHolderId)
                .error(placeHolderId)
                .fallback(placeHolderId)
                .priority(Priority.NORMAL);

        // The jpg key is the main url and the gif key is passed as the fallback, so a non-empty
        // gifUrlKey is loaded as the thumbnail request.
        displayWithRequestOptions(contextOrView, img, jpgUrlKey, gifUrlKey, requestOptions, null);
    }

    @Override
    public void displayImageWithCompletion(String url, final ImageView imageView,
                                           final DisplayOptions options, ExtendedLoadingListener listener) {
        // Direct call on the main thread, otherwise the load is handed to TaskExecutor; the
        // listener's extended callback fires from loadImage's request listener.
        if (AppEnv.isMainThread()) {
            loadImage(url, imageView, options, listener);
        } else {
            TaskExecutor.execute(2, new Runnable() {
                @Override
                public void run() {
                    loadImage(url, imageView, options, listener);
                }
            });
        }
    }

    @Override
    public void displayWithOptionsAndPlaceholder(Object contextOrView, ImageView img,
                                      String url, int placeHolderId,
                                      RequestListener listener) {
        // Same options as displayImageWithKeyAndPlaceholder; a null fallbackUrl means no fallback
        // url is used, and the caller's listener is passed on.
        RequestOptions requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(placeHolderId)
                .error(placeHolderId)
                .fallback(placeHolderId)
                .priority(Priority.NORMAL);
        displayWithRequestOptions(contextOrView, img, url, null, requestOptions, listener);
    }

    @Override
    public void displayWithOptions(final Object contextOrView,
                                   final ImageView imageView,
                                   final String url, final RequestOptions requestOptions) {
        // A null fallback url means no thumbnail request, and a null listener means no callbacks.
        displayWithRequestOptions(contextOrView, imageView, url, null, requestOptions, null);
    }

    @Override
    public void displayResource(final Object contextOrView,
                                final ImageView imageView,
                                final String url,
                                final int errorResId) {
        // The error resource id also serves as placeholder and fallback, through
        // displayWithOptionsAndPlaceholder.
        displayWithOptionsAndPlaceholder(contextOrView, imageView, url, errorResId, null);
    }

    @Override
    public void loadImageWithListener(String url, DisplayOptions options, final LoadingListener listener) {
        if (AppEnv.isMainThread()) {
            // Passing null as the image view makes loadImage use the application context and
            // deliver the result only to the listener.
            loadImage(url, null, options, listener);
        } else {
            TaskExecutor.execute(2, new Runnable() {
                @Override
                public void run() {
                    loadImage(url, null, options, listener);
                }
            });
        }
    }

    @Override
    @Deprecated
    public void displayImageOptionsWithListener(final String url, final ImageView imageView,
                                                final DisplayOptions options, final LoadingListener listener) {
        if (AppEnv.isMainThread()) {
            // Same main-thread dispatch as displayImageWithCompletion, with a plain
            // LoadingListener.
            loadImage(url, imageView, options, listener);
        } else {
            TaskExecutor.execute(2, new Runnable() {
                @Override
                public void run() {
                    loadImage(url, imageView, options, listener);
                }
            });
        }
    }

    @Override
    public void displayDrawableRes(Object contextOrView, ImageView imageView, int drawableResId) {
        // Unlike the url loaders, this starts the load on the calling thread without a main-thread
        // check, after resolving the manager as the other display methods do.
        RequestManager manager = getRequestManager(contextOrView, imageView);
        if (manager == null) {
            Log.e(TAG, "not support Object type when displayImage : "
                    + (contextOrView == null ? null : contextOrView.getClass())
                    + "\n load drawableRes :" + drawableResId);
            return;
        }
        manager.load(drawableResId)
                .into(imageView);
    }
}
