/*
 * Runtime class annotation naming the ScaleMode applied to an annotated activity on resume.
 */
package vector.display

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScaleMode(val value: ScaleMode)
