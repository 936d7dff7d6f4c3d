package app.image.display;

import android.graphics.Bitmap;

/**
 * 图片加载监听
 */

public interface LoadingListener {
    /**
     * @param imageUri uri of current image
     */
    void onLoadingStarted(String imageUri);

    /**
     * @param imageUri      uri of current image
     * @param loadedBitmap Loaded bitmap
     */
    void onLoadingComplete(String imageUri, Bitmap loadedBitmap);

    /**
     * @param imageUri uri of current image
     * @param e        error raised during image loading
     */
    void onLoadingFailed(String imageUri, Exception e);

    /**
     * @param imageUri uri of current image
     */
    void onLoadingCancelled(String imageUri);
}
