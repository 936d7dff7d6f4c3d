/*
 * Marks properties; exists only in source, dropped at compilation.
 */
package m.parcel.codec

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyMarker
