package service.loader.core.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared instance of the implementation registered for an interface, or null when
 * none is registered or it is not in the build.
 */
public class ServiceRegistry {
    private static final Map<String, String> IMPLS = new HashMap<>();
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    static {
        IMPLS.put("f.m.feature.api.ModuleHost", "com.pellerix.voice.startup.ContextProvider");
        IMPLS.put("app.install.config.InstallConfig", "app.activation.impl.ActivationProvider");
        IMPLS.put("app.activation.listener.ActivationListener", "app.activation.impl.ActivationManager");
        IMPLS.put("app.channel.api.ChannelAttribution", "app.install.manager.InstallManager");
        IMPLS.put("app.channel.api.ChannelClient", "app.install.manager.InstallInfoWriter");
        IMPLS.put("app.channel.zip.ChannelParser", "app.channel.reader.ChannelInfoReader");
        IMPLS.put("app.channel.zip2.ChannelCallback", "app.channel.writer.ExtraInfoWriter");
        IMPLS.put("app.install.config.WalleInfo", "app.channel.v2.V2ChannelReader");
        IMPLS.put("app.install.config.GpInstallInfo", "app.channel.referrer.GooglePlayReferrer");
        IMPLS.put("app.install.config.GpReferrerInfo", "app.channel.referrer.SdkReferrerListener");
        IMPLS.put("app.install.config.HuaweiInstallInfo", "app.channel.referrer.HuaweiReferrer");
        IMPLS.put("app.install.config.KochavaInfo$KochavaFactory", "app.channel.kochava.KochavaFactory");
        IMPLS.put("app.statistics.model.StatisticsListener", "app.statistics.StatisticsInitializer");
        IMPLS.put("f.m.feature.api.EditorProvider", "app.statistics.StatisticsClientFactory");
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> clazz) {
        Object instance = INSTANCES.get(clazz);
        if (instance == null) {
            String name = IMPLS.get(clazz.getName());
            if (name == null) {
                return null;
            }
            try {
                instance = Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            INSTANCES.put(clazz, instance);
        }
        return (T) instance;
    }
}
