package service.loader.core.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Index of the classes marked {@code @ServiceImpl} (and {@code @Impl}); {@link #get} hands back
 * the one instance of the first listed class that implements the asked interface, or null.
 */
public final class ServiceRegistry {
    private static final String[] IMPLS = {
            "app.activation.impl.ActivationManager",
            "app.activation.impl.ActivationProvider",
            "app.activation.storage.ActivationStore",
            "app.channel.kochava.KochavaFactory",
            "app.channel.reader.ChannelInfoReader",
            "app.channel.referrer.GooglePlayReferrer",
            "app.channel.referrer.HuaweiReferrer",
            "app.channel.referrer.SdkReferrerListener",
            "app.channel.v2.V2ChannelReader",
            "app.channel.writer.ExtraInfoWriter",
            "app.install.manager.InstallInfoWriter",
            "app.install.manager.InstallManager",
            "app.network.NetworkManager",
            "app.statistics.StatisticsApiConfig",
            "app.statistics.StatisticsClientFactory",
            "app.statistics.StatisticsInitializer",
            "com.pellerix.voice.agora.AgoraListener",
            "com.pellerix.voice.agora.ConversationImpl",
            "com.pellerix.voice.agora.HomepageNavigator",
            "com.pellerix.voice.agora.PushIntentNavigator",
            "com.pellerix.voice.agora.TokenExpiredListener",
            "com.pellerix.voice.agora.UserDataSourceImpl",
            "com.pellerix.voice.impl.user.UserIdProvider",
            "com.pellerix.voice.room.gift.RoomListener",
            "com.pellerix.voice.startup.AppInfoProviderImpl",
            "com.pellerix.voice.startup.ContextProvider",
            "remoteconfig.provider.RemoteConfigProvider",
    };

    private static final Map<String, Object> INSTANCES = new HashMap<>();

    private ServiceRegistry() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> service) {
        for (String name : IMPLS) {
            Class<?> impl;
            try {
                impl = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (!service.isAssignableFrom(impl)) continue;
            Object instance = INSTANCES.get(name);
            if (instance == null) {
                try {
                    java.lang.reflect.Constructor<?> c = impl.getDeclaredConstructor();
                    c.setAccessible(true);
                    instance = c.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + name, e);
                }
                INSTANCES.put(name, instance);
            }
            return (T) instance;
        }
        return null;
    }
}
