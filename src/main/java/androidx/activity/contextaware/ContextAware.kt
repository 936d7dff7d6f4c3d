package androidx.activity.contextaware

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs [onContextAvailable] with the available context right away if there is one, otherwise
 * suspends until a context becomes available and runs it then.
 */
public suspend inline fun <R> ContextAware.withContextAvailable(
    crossinline onContextAvailable: (Context) -> R,
): R {
    // When a context is already available the block runs at once, without suspending or
    // registering a listener.
    val availableContext = peekAvailableContext()
    return if (availableContext != null) {
        onContextAvailable(availableContext)
    } else {
        suspendCancellableCoroutine { continuation ->
            val listener = object : OnContextAvailableListener {
                override fun onContextAvailable(context: Context) {
                    // runCatching hands an exception thrown by the block back to the suspended
                    // caller instead of letting it escape the listener callback.
                    continuation.resumeWith(
                        runCatching { onContextAvailable(context) },
                    )
                }
            }
            addOnContextAvailableListener(listener)
            // Removing the listener on cancellation keeps the block from running later for a
            // caller that has gone away.
            continuation.invokeOnCancellation { removeOnContextAvailableListener(listener) }
        }
    }
}
