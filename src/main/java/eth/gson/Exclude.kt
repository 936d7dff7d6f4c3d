package eth.gson

/**
 * Marks a field that Gson leaves out of JSON, both ways.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Exclude
