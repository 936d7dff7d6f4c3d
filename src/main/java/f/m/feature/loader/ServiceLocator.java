package f.m.feature.loader;

import service.loader.core.impl.ServiceRegistry;

public class ServiceLocator {

    private static <T> void checkImpl(T t, Class clazz) {
        if (t == null) {
            throw new IllegalStateException("Need impl " + clazz.getSimpleName() + " interface");
        }
    }

    public static <T> T load(Class<T> clazz) {
        Object t = ServiceRegistry.get(clazz);
        checkImpl(t, clazz);
        return (T) t;
    }
}
