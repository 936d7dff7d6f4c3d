/*
 * Lazily creates one shared holder for a Glide-backed loader and runs the loader's create() once,
 * when the holder is built.
 */
package app.image.display;

import app.image.glide.GlideImageLoader;

public class ImageLoaderSingleton {

    private static volatile ImageLoaderSingleton instance = null;

    private BaseImageLoader imageLoader;

    private ImageLoaderSingleton() {

        this.imageLoader = new GlideImageLoader();
        imageLoader.create();

    }

    public BaseImageLoader getImageLoader() {
        return imageLoader;
    }

    public static ImageLoaderSingleton getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock stops two threads from both
        // constructing one.
        if (instance == null) {
            synchronized (ImageLoaderSingleton.class) {
                if (instance == null) {
                    instance = new ImageLoaderSingleton();
                }
            }
        }
        return instance;
    }

}
