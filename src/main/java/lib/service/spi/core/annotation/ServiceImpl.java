package lib.service.spi.core.annotation;

/**
 * Marks an implementation that ServiceRegistry hands out for its interface.
 */
public @interface ServiceImpl {
}
