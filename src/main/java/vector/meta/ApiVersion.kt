/*
 * Carries an integer for classes, functions, properties and local variables; with SOURCE retention
 * it is dropped at compile time and has no effect at runtime.
 */
package vector.meta

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.LOCAL_VARIABLE
import kotlin.annotation.AnnotationTarget.PROPERTY

@Retention(SOURCE)
@Target(CLASS, FUNCTION, PROPERTY, LOCAL_VARIABLE)
annotation class ApiVersion(val value: Int)
