package inject.annotation.creator

/**
 * Marks a property that the generated `*Creator` passes in and injects back; [required] makes it
 * a parameter the starter cannot leave out.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class Argument(val required: Boolean = false)
