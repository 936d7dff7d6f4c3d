package app.util2

import java.util.concurrent.Executors

/**
 * Runs work off the calling thread, one task after another.
 */
object BackgroundExecutor {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: Runnable) = executor.execute(task)
}
