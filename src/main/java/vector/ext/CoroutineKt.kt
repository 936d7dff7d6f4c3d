/*
 * Ties a Job to a lifecycle: when the owner reaches ON_DESTROY, the job is cancelled and the
 * observer removes itself, so it acts only once. A null owner leaves the job unbound.
 */
@file:JvmName("CoroutineKt")

package vector.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * 绑定被观察的组件生命周期，当组件 [Lifecycle.Event.ON_DESTROY] 时，该 [Job] 会被取消
 *
 * @receiver 需要绑定的 [Job]
 * @param owner [LifecycleOwner] 被观察的组件
 */
fun Job.bindLifecycle(
    owner: LifecycleOwner? = null,
) {
    owner?.let { observed ->
        observed.lifecycle.let { lifecycle ->
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Other events are ignored; cancel() acts on the receiver Job, not on the
                    // lifecycle.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        cancel()
                        lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }
}
