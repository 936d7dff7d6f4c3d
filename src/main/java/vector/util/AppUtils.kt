package vector.util

import android.app.Application
import vector.ActivityStack

/**
 * Holds the application once AppEx has started.
 */
object AppUtils {
    lateinit var application: Application
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(ActivityStack)
    }
}
