/*
 * Declares the image-loading contract: lifecycle hooks, cache clearing and lookups, and several
 * ways to display an image into an ImageView or to load it without a view. Some calls take this
 * package's DisplayOptions and LoadingListener, while others take Glide RequestOptions and
 * RequestListener directly. ImageLoaderSingleton calls create() once on the loader it constructs.
 * BaseImageLoader routes the listener-less load and display forms to their listener-taking
 * versions with a null listener.
 */
package app.image.display;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public interface ImageLoader {

    void create();

    void resume();

    void pause();

    void destroy();

    void clearMemoryCache();

    void clearDiskCache();

    void cancelDisplayTasks();

    boolean isCached(String imageUri);

    boolean isMemoryCached(String uri);

    boolean isDiskCached(String uri);

    long getCachedFileSize(String imageUri);

    /**
     * fragmentOrActivity is typed Object, so the compiler does not check that a fragment or an
     * activity is passed.
     */
    void displayDrawableRes(Object fragmentOrActivity, ImageView imageView, @DrawableRes int resource);

    void displayResource(Object fragmentOrActivity, ImageView iv, String uri, int resource);

    /**
     * Reports through a Glide RequestListener rather than a LoadingListener.
     */
    void displayWithOptionsAndPlaceholder(Object fragmentOrActivity, ImageView iv, String uri,
                                          int placeholderResource,
                                          com.bumptech.glide.request.RequestListener listener);

    void displayWithRequestOptions(Object fragmentOrActivity,
                                   ImageView imageView, String uri,
                                   String uriKey,
                                   com.bumptech.glide.request.RequestOptions options,
                                   com.bumptech.glide.request.RequestListener listener);

    void displayWithOptions(Object fragmentOrActivity,
                            ImageView imageView,
                            String imageUri,
                            com.bumptech.glide.request.RequestOptions options);

    void loadImageWithKeyAndListener(String uri, String uriKey, DisplayOptions options,
                                     final LoadingListener listener);

    void loadImageWithKey(String uri, String uriKey, DisplayOptions options);

    void displayImageWithKeyAndPlaceholder(Object fragmentOrActivity,
                                           ImageView iv, String uri, String uriKey,
                                           int placeholderResource);

    void displayImageWithListener(String uri, String uriKey, ImageView imageView,
                                  DisplayOptions options, LoadingListener listener);

    /**
     * Takes an ExtendedLoadingListener, whose extra onLoadingComplete overload also receives a
     * result object.
     */
    void displayImageWithCompletion(String uri, ImageView imageView, DisplayOptions options,
                                    ExtendedLoadingListener listener);

    void displayImage(String uri, String uriKey, ImageView imageView, DisplayOptions options);

    /**
     * Deprecated, yet still used: BaseImageLoader implements loadImage by calling this with a null
     * listener.
     */
    @Deprecated
    void loadImageWithListener(String uri, DisplayOptions options, final LoadingListener listener);

    @Deprecated
    void loadImage(String uri, DisplayOptions options);

    @Deprecated
    void displayImageOptions(String uri, ImageView imageView, DisplayOptions options);

    /**
     * Deprecated; it is the target of BaseImageLoader.displayImageOptions, which passes a null
     * listener.
     */
    @Deprecated
    void displayImageOptionsWithListener(String uri, ImageView imageView,
                                         DisplayOptions options,
                                         final LoadingListener listener);
}
