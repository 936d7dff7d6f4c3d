package lib.annotation;

/**
 * Marks a class for readers of the code; it has no effect at run time.
 */
public @interface Marker {
}
