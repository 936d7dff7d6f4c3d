package lib.service.spi.core;

import f.m.feature.loader.ServiceLocator;

/**
 * Hands out the registered implementation of a service interface.
 */
public final class ServiceManager {
    private ServiceManager() {
    }

    public static <T> T getService(Class<T> clazz) {
        return ServiceLocator.load(clazz);
    }
}
