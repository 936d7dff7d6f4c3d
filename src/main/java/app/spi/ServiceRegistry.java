package app.spi;

/**
 * The registry under the name the install package uses.
 */
public class ServiceRegistry {
    public static <T> T get(Class<T> clazz) {
        return service.loader.core.impl.ServiceRegistry.get(clazz);
    }
}
