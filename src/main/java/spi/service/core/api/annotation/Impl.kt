package spi.service.core.api.annotation

/**
 * Marks the implementation of a service interface that ServiceLocator hands out; each such class
 * is listed in service.loader.core.impl.ServiceRegistry.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Impl
