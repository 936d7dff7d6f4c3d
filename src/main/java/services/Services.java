package services;

import service.loader.core.impl.ServiceRegistry;

/**
 * Looks up the registered implementation of a service interface; null when there is none.
 */
public final class Services {
    private Services() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> clazz) {
        return (T) ServiceRegistry.get(clazz);
    }
}
