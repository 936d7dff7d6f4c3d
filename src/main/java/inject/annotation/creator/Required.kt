package inject.annotation.creator

/**
 * Marks a property that the generated `*Creator` passes in and injects back.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class Required
