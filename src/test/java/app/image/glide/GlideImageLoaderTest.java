package app.image.glide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.AppEnv;

@RunWith(RobolectricTestRunner.class)
@Config(application = GlideImageLoaderTest.TestApp.class)
public class GlideImageLoaderTest {
    /** The vector library's test application: Glide's module reads its image cache settings. */
    public static class TestApp extends vector.AppTestEx {
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void resumeRestartsPausedRequests() {
        Application app = RuntimeEnvironment.getApplication();
        AppEnv.init(app, false);
        GlideImageLoader loader = new GlideImageLoader();

        loader.pause();
        assertTrue(Glide.with(app).isPaused());
        loader.resume();
        assertFalse(Glide.with(app).isPaused());
    }

    @Test
    public void clearMemoryCacheEmptiesThePool() {
        Application app = RuntimeEnvironment.getApplication();
        AppEnv.init(app, false);
        BitmapPool pool = Glide.get(app).getBitmapPool();
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        pool.put(bitmap);

        new GlideImageLoader().clearMemoryCache();
        assertNotSame(bitmap, pool.getDirty(10, 10, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void nullSourceWithFinishedActivityViewReturnsQuietly() {
        AppEnv.init(RuntimeEnvironment.getApplication(), false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.finish();
        ImageView view = new ImageView(activity);
        GlideImageLoader loader = new GlideImageLoader();

        loader.displayWithRequestOptions(null, view, "file:///a.png", null, null, null);
        loader.displayDrawableRes(null, view, android.R.drawable.ic_delete);
    }
}
