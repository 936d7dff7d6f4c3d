package f.m.feature.loader

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pellerix.voice.agora.TokenExpiredListener
import com.pellerix.voice.bus.ActivityBus
import lib.ahleen.callback.Callback2
import lib.basic.bus.LiveBusObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceLocatorTest {

    @Test
    fun loadsTheRegisteredImplementation() {
        val callback = ServiceLocator.load(Callback2::class.java)
        assertTrue(callback is TokenExpiredListener)
        assertSame(callback, ServiceLocator.load(Callback2::class.java))

        // The implementation does its job: it tells the activity bus that the token expired.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val keys = mutableListOf<String>()
        val subscription = ActivityBus.subscribe(owner)
        LiveBusObserver.observe(owner, subscription.liveData) { keys += it.key }
        callback.call()
        assertEquals(listOf("token_expired"), keys)

        // An interface that no class implements has nothing to hand back.
        assertThrows(IllegalStateException::class.java) { ServiceLocator.load(Runnable::class.java) }
    }
}
