package vector.binding.adapter

import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PagerBindingAdaptersTest {
    private fun boundPager(): WeakReference<ViewPager> {
        val pager = ViewPager(RuntimeEnvironment.getApplication())
        PagerBindingAdapters.setLoop(pager, true)
        return WeakReference(pager)
    }

    @Test
    fun boundPagerIsNotKeptAlive() {
        val ref = boundPager()
        repeat(5) { System.gc(); Thread.sleep(50) }
        assertNull(ref.get())
    }
}
