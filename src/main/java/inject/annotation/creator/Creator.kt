package inject.annotation.creator

/**
 * Marks an activity or fragment whose `*Creator` starter (create / newIntent / start / inject) is
 * generated next to it.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class Creator
