/*
 * Binds one fixed Flow to a Live through BaseFlowBinder, launching it in a lifecycle owner's scope
 * or in a caller's scope, and returns itself so calls can chain.
 */
package eth.binder

import androidx.lifecycle.LifecycleOwner
import eth.model.Live
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow

class FlowBinder<T>(
    private val flow: Flow<T>,
    live: Live<T>
) : BaseFlowBinder<T>(live) {

    override fun bindLifecycle(
        lifecycleOwner: LifecycleOwner?,
        start: CoroutineStart
    ): Binder2<T> {
        if (lifecycleOwner != null) super.launch(flow, lifecycleOwner, null, start)
        else super.launch(flow, null, scope = GlobalScope, start = start)
        return this
    }

    override fun bindScope(scope: CoroutineScope, start: CoroutineStart): Binder2<T> {
        super.launch(flow, null, scope = scope, start = start)
        return this
    }
}
