/*
 * Extends LoadingListener with a completion callback that also receives a result object.
 */
package app.image.display;

import android.graphics.Bitmap;

public interface ExtendedLoadingListener extends LoadingListener {

    void onLoadingComplete(String imageUri, Bitmap loadedImage, Object result);
}
