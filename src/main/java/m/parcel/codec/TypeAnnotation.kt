/*
 * Marks type usages; stored in class files, hidden from reflection.
 */
package m.parcel.codec

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class TypeAnnotation
