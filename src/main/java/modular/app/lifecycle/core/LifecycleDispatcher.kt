package modular.app.lifecycle.core

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the application's lifecycle calls on to the modules registered with it.
 */
class LifecycleDispatcher private constructor() {
    private val modules = CopyOnWriteArrayList<ComponentCallbacks2>()

    /** The application's base context, once attachBaseContext has run. */
    var baseContext: Context? = null
        private set

    var created = false
        private set

    fun register(module: ComponentCallbacks2) {
        modules.addIfAbsent(module)
    }

    fun attachBaseContext(base: Context) {
        baseContext = base
    }

    fun onCreate() {
        created = true
    }

    fun onConfigurationChanged(newConfig: Configuration) = modules.forEach { it.onConfigurationChanged(newConfig) }

    @Suppress("DEPRECATION")
    fun onLowMemory() = modules.forEach { it.onLowMemory() }

    fun onTrimMemory(level: Int) = modules.forEach { it.onTrimMemory(level) }

    fun onTerminate() {
        created = false
        modules.clear()
    }

    companion object {
        private val instance = LifecycleDispatcher()

        @JvmStatic
        fun get(): LifecycleDispatcher = instance
    }
}
