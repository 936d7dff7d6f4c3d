/*
 * Repeatable marker for classes and properties, discarded at compilation.
 */
package m.parcel.codec

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class SourceClassAnnotation
