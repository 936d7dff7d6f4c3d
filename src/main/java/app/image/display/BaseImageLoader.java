/*
 * Gives ImageLoader implementations a shared base: it records a log tag and implements the four
 * listener-less display and load calls by forwarding each one, with a null listener, to its
 * listener-taking counterpart, which the subclass must implement.
 */
package app.image.display;

import android.widget.ImageView;

/**
 * 图片加载
 */

public abstract class BaseImageLoader implements ImageLoader {
    protected String logTag;

    public BaseImageLoader() {
        // getClass() resolves to the runtime subclass, so a GlideImageLoader instance gets the tag
        // "GlideImageLoader".
        logTag = this.getClass().getSimpleName();
    }

    @Override
    public void displayImage(String uri,
                             String uriKey,
                             ImageView imageView,
                             DisplayOptions options) {
        displayImageWithListener(uri, uriKey, imageView, options, null);
    }

    @Override
    public void loadImage(String uri, DisplayOptions options) {
        loadImageWithListener(uri, options, null);
    }

    @Override
    public void displayImageOptions(String uri, ImageView imageView, DisplayOptions options) {
        displayImageOptionsWithListener(uri, imageView, options, null);
    }

    @Override
    public void loadImageWithKey(String uri, String key, DisplayOptions options) {
        loadImageWithKeyAndListener(uri, key, options, null);
    }
}
