package app.util2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Runs tasks on the main thread (post) or on a background thread (execute).
 */
class TaskRunner private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor = Executors.newCachedThreadPool()

    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        @JvmStatic
        val instance: TaskRunner by lazy { TaskRunner() }
    }
}
