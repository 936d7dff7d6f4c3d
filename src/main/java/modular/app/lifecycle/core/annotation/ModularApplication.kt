package modular.app.lifecycle.core.annotation

/**
 * Marks the Application whose lifecycle calls are handed to LifecycleDispatcher.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class ModularApplication
