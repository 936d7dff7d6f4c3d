/*
 * Keeps one coroutine scope per download key in a concurrent map. register replaces any earlier
 * scope for that key, while cancel and cancelAll stop active scopes without removing their
 * entries.
 */
package lib.basic.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import java.util.concurrent.ConcurrentHashMap

object DownloadScopeRegistry {
    private val scopes = ConcurrentHashMap<String, CoroutineScope>()

    fun getScope(id: String): CoroutineScope? {
        return scopes[id]
    }

    fun cancelAll(){
        scopes.forEach { (id, _) -> cancel(id) }
    }

    fun cancel(id: String){
        scopes[id]?.takeIf { it.isActive}?.cancel()
    }

    fun register(id: String, scope: CoroutineScope) {
        scopes[id] = scope
    }

    fun unregister(id: String) {
        scopes.remove(id)
    }
}
