/*
 * Marks type usages; kept only in source, not compiled output.
 */
package m.parcel.codec

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceTypeAnnotation
