package app.annotation;

/**
 * Marks an optional attribution source that the install config switches on or off.
 */
public @interface Feature {
}
