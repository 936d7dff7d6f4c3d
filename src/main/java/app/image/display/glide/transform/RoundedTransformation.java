package app.image.display.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the image to a circle, or with corners set, rounds its corners by the given radius.
 */
public class RoundedTransformation extends BitmapTransformation {
    private static final String ID = "app.image.display.glide.transform.RoundedTransformation";

    private final boolean corners;
    private final int radius;

    public RoundedTransformation(Context context) {
        this(context, false, 0);
    }

    public RoundedTransformation(Context context, boolean corners, int radius) {
        this.corners = corners;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return corners ? TransformationUtils.roundedCorners(pool, toTransform, radius)
                : TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(CHARSET));
    }

    private String key() {
        return ID + corners + radius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedTransformation && ((RoundedTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
