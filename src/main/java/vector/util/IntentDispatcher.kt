package vector.util

import android.app.Activity
import android.content.Intent

/**
 * Hands a screen's starting extras to its generated `<Host>Creator.inject`.
 */
object IntentDispatcher {

    /**
     * An activity gets its intent; a fragment reads its own arguments.
     */
    @JvmStatic
    fun register(host: Any) {
        if (host is Activity) dispatch(host, host.intent) else inject(host)
    }

    @JvmStatic
    fun dispatch(host: Any, intent: Intent?) {
        if (intent != null) inject(host, intent)
    }

    private fun inject(host: Any, vararg args: Any) {
        val creator = try {
            Class.forName(host.javaClass.name + "Creator")
        } catch (e: ClassNotFoundException) {
            return
        }
        creator.methods.firstOrNull { method ->
            val types = method.parameterTypes
            method.name == "inject" && types.size == args.size + 1 && types[0].isInstance(host) &&
                args.indices.all { types[it + 1].isInstance(args[it]) }
        }?.invoke(null, host, *args)
    }
}
