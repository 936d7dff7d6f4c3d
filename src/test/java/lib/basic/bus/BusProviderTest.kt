package lib.basic.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pellerix.voice.bus.ActivityBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BusProviderTest {
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun observe(owner: Owner, received: MutableList<String>) {
        val subscription = ActivityBus.subscribe(owner)
        LiveBusObserver.observe(subscription.owner, subscription.liveData) {
            received += "${it.key}=${it.value}"
        }
    }

    @Test
    fun deliversToLiveObserversOnly() {
        val live = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val stopped = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        val gone = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val liveGot = mutableListOf<String>()
        val stoppedGot = mutableListOf<String>()
        val goneGot = mutableListOf<String>()
        observe(live, liveGot)
        observe(stopped, stoppedGot)
        observe(gone, goneGot)
        gone.registry.currentState = Lifecycle.State.DESTROYED

        ActivityBus.post("log_out", true)
        Thread { ActivityBus.post("token_expired", false) }.apply { start(); join() }
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("log_out=true", "token_expired=false"), liveGot)
        assertEquals(emptyList<String>(), goneGot)
        assertEquals(emptyList<String>(), stoppedGot)
        // A stopped owner gets the latest message of each key once it starts again.
        stopped.registry.currentState = Lifecycle.State.STARTED
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("log_out=true", "token_expired=false"), stoppedGot)

        // A new subscriber gets no earlier message.
        val late = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val lateGot = mutableListOf<String>()
        observe(late, lateGot)
        assertEquals(emptyList<String>(), lateGot)
    }
}
