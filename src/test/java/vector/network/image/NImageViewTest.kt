package vector.network.image

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = NImageViewTest.TestApp::class)
class NImageViewTest {

    /** The vector library's test application: Glide's module reads its image cache settings. */
    class TestApp : vector.AppTestEx()

    @Test
    fun loadsLocalFileThroughGlide() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "red.png")
        file.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val view = NImageView(activity)
        activity.setContentView(view)

        view.path(file.absolutePath).resize(8, 8).shaper(CircleShaper()).load()

        val deadline = System.currentTimeMillis() + 10_000
        while (view.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(view.drawable)
        assertTrue(view.drawable.intrinsicWidth > 0)
    }

    @Test
    fun loadAfterTheScreenIsClosedDoesNotCrash() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val view = NImageView(controller.get())
        controller.get().setContentView(view)
        controller.pause().stop().destroy()

        view.resource(android.R.drawable.ic_delete).load()

        assertNull(view.drawable)
    }
}
