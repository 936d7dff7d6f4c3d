/*
 * Marks classes; kept in class files, invisible to runtime reflection.
 */
package m.parcel.codec

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ClassAnnotation
