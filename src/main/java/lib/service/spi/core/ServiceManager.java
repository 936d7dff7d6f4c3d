package lib.service.spi.core;

import service.loader.core.impl.ServiceRegistry;

/**
 * Hands out the registered implementation of a service interface, or null when none is
 * registered (callers such as NetworkManager go on without it).
 */
public final class ServiceManager {
    private ServiceManager() {
    }

    public static <T> T getService(Class<T> clazz) {
        return ServiceRegistry.get(clazz);
    }
}
