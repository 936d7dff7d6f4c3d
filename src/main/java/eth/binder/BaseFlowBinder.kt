/*
 * Runs a Flow for a Live holder and moves its status to LOADING, then SUCCESS on each emission, or
 * to ERROR or CANCEL. launch picks a scope and wraps the flow in Paired so each value travels with
 * a merged form. It also keeps the Job that cancel() stops, and fail turns errors into an
 * ErrorInfo2 with a code.
 */
package eth.binder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.state.ItemStore
import eth.model.ErrorInfo2
import eth.model.Live
import eth.model.NetException
import flow.lifecycle.launchInScope
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

abstract class BaseFlowBinder<T>(
    live: Live<T>
) : Binder2<T>(live) {

    private var job: Job? = null

    /**
     * Cancellation leaves error and status untouched. Otherwise a NetException keeps its own code,
     * a ConnectException gets "-90002" and anything else gets "-90001", and the error is set
     * before the status becomes ERROR.
     */
    private fun fail(e: Throwable) {
        when (e) {
            is CancellationException -> return
            is NetException -> e.code
            is ConnectException -> "-90002"
            else -> "-90001"
        }.also { setError(ErrorInfo2(code = it, message = e.message, e)) }
        setStatus(Live.Status.ERROR)
    }

    override fun cancel() {
        job?.cancel()
        setStatus(Live.Status.CANCEL)
    }

    /**
     * @param flow Flow<T> 数据流
     * @param lifecycleOwner LifecycleOwner 生命周期控管
     * @param scope CoroutineScope 协程作用域
     * @param start CoroutineStart 协程启动模式
     */
    fun launch(
        flow: Flow<T>,
        lifecycleOwner: LifecycleOwner?,
        scope: CoroutineScope?,
        start: CoroutineStart
    ) {
        // The given scope wins, then the owner's lifecycleScope, and with neither a new MainScope
        // is created.
        val scope1 = scope ?: lifecycleOwner?.lifecycleScope ?: MainScope()
        val resolveResult = flow
            .onStart { setStatus(Live.Status.LOADING) }
            .flowOn(Dispatchers.Main)
        val paired = Paired(resolveResult)
        job = paired
            .flowOn(Dispatchers.IO)
            // 根据请求的响应进行分发，响应成功操作
            .onEach {
                // Listeners in ItemStore get the raw emitted value, while setResult receives the
                // merged value first and the raw one second.
                for (listener in ItemStore.items) {
                    listener.onResult(it.second)
                }
                setResult(it.first, it.second)
                setStatus(Live.Status.SUCCESS)
            }
            .onCompletion { onComplete() }
            // 处理错误数据
            .catch { fail(it) }
            .flowOn(Dispatchers.Main)
            .launchInScope(scope1, Dispatchers.IO, start)
    }

    private inner class Paired(private val flow: Flow<T>) : Flow<Pair<T, T>> {

        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<Pair<T, T>>) {
            flow.collect(Collector(collector))
        }

        private inner class Collector(
            private val collector: FlowCollector<Pair<T, T>>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // With no merger, or a merger returning null, value v becomes the pair (v, v).
                // Otherwise the first element combines the Live's current value with v.
                val merged = merger()?.merge(liveData().value, value) ?: value
                collector.emit(merged to value)
            }
        }
    }
}
