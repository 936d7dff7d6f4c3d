package app.image.glide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.atomic.AtomicBoolean;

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

    @Test
    public void placeholderDisplayTellsTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppEnv.init(app, false);
        ImageView view = new ImageView(app);
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        AtomicBoolean failed = new AtomicBoolean();
        RequestListener<Object> listener = new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target,
                                        boolean isFirstResource) {
                failed.set(true);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target,
                                           com.bumptech.glide.load.DataSource dataSource,
                                           boolean isFirstResource) {
                return false;
            }
        };

        new GlideImageLoader().displayWithOptionsAndPlaceholder(app, view, "file:///missing.png",
                android.R.drawable.ic_delete, listener);
        for (int i = 0; i < 500 && !failed.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(failed.get());
    }
}
