package eth.binder

import eth.model.ErrorInfo2
import eth.model.Live
import eth.model.NetException
import flow.lifecycle.bindFlow
import flow.lifecycle.bindMergedList
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import android.app.Application
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlowBinderTest {

    private fun <T> run(binder: Binder2<T>): List<Live.State> {
        val states = mutableListOf<Live.State>()
        binder.observeState { states += it }.bindLifecycle(null)
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end &&
            states.lastOrNull().let { it == null || it == Live.State.LOADING }) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return states
    }

    @Test
    fun successSetsValueAndState() {
        val live = Live<String>()
        assertEquals(listOf(Live.State.LOADING, Live.State.SUCCESS), run(flowOf("room").bindFlow(live)))
        assertEquals("room", live.value)
        assertEquals(Live.State.SUCCESS, live.state.value)
    }

    @Test
    fun mergedListAppendsUnlessReplaced() {
        val live = Live<List<Int>>(listOf(1))
        run(flowOf(listOf(2, 3)).bindMergedList(live, false))
        assertEquals(listOf(1, 2, 3), live.value)
        run(flowOf(listOf(4)).bindMergedList(live, true))
        assertEquals(listOf(4), live.value)
    }

    @Test
    fun failureSetsErrorCode() {
        val live = Live<String>()
        val errors = mutableListOf<ErrorInfo2>()
        val binder = flow<String> { throw NetException("404", "gone") }.bindFlow(live).onError { errors += it }
        assertEquals(Live.State.ERROR, run(binder).last())
        assertEquals("404", errors.single().code)
        assertEquals("404", live.error.value?.code)

        run(flow<String> { throw IllegalStateException("x") }.bindFlow(live))
        assertEquals("-90001", live.error.value?.code)
    }
}
