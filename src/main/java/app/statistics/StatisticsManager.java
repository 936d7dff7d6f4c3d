/*
 * Keeps one shared instance that holds the statistics config, the host context, the ApiConfig and
 * a device id. The first getInstance call builds the instance through the holder class, and the
 * context and ApiConfig come from service lookups. Later, init stores the config once, sets the
 * initialized flag and opens initCondition.
 */
package app.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.ConditionVariable;
import android.text.TextUtils;

import app.feature.api.ApiConfig;
import f.m.feature.api.ModuleHost;
import f.m.feature.loader.ServiceLocator;
import app.statistics.log.AnaLogger;
import app.statistics.model.StatisticsConfig;
import app.util.common.DeviceUtils;
import services.Services;

public class StatisticsManager {
    private Context context;
    public static final String ACTION_RETRAVEL_NET = "action_retravel_net";
    /**
     * init opens this, so threads that block on it wait until a config exists.
     */
    public static final ConditionVariable initCondition = new ConditionVariable();
    /**
     * The flag is volatile, so other threads see the value init sets without taking a lock.
     */
    private static volatile boolean initialized = false;

    private StatisticsConfig config;
    private ApiConfig apiConfig;
    private String deviceId;


    public static StatisticsManager getInstance() {
        return StatisticsManager.InstanceHolder.INSTANCE;
    }

    private StatisticsManager() {
        context = ServiceLocator.load(ModuleHost.class).getContext();
        apiConfig = Services.get(ApiConfig.class);
        deviceId = DeviceUtils.getDeviceId(context);
    }

    private static class InstanceHolder {
        /**
         * The JVM creates this once, thread-safely, when InstanceHolder is first touched.
         */
        private static StatisticsManager INSTANCE = new StatisticsManager();
    }


    public static Context getContext() {
        return getInstance().context;
    }

    public static StatisticsConfig getConfig() {
        if (getInstance().config == null) {
            // Before init, this throws instead of returning null.
            throw new RuntimeException("config is Null");
        }
        return getInstance().config;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public ApiConfig getApiConfig() {
        return apiConfig;
    }


    public void sendRetravelBroadcast(final Context context) {
        context.sendBroadcast(new Intent(ACTION_RETRAVEL_NET));
    }


    public synchronized String getDeviceId() {
        return deviceId;
    }


    public boolean isConfigValid() {
        if (apiConfig == null) {
            // A missing ApiConfig counts as valid; only a present config with an empty server URL
            // or API path fails.
            return true;
        }

        if (TextUtils.isEmpty(getApiConfig().getServerUrl()) || TextUtils.isEmpty(getApiConfig().getApiPath())) {

            return false;
        }
        return true;
    }

    public synchronized void setDeviceId(String key) {
        AnaLogger.debug("\u8bbe\u7f6e\u503c--" + key);
        this.deviceId = key;
    }


    public void init(StatisticsConfig config) {
        if (initialized) {
            // A second call throws, so the config cannot be replaced once set.
            throw new RuntimeException("Statistics is already init, can't be re-init!");
        }

        this.config = config;
        initialized = true;
        // The condition opens last, after the config and the flag are set, so waiting threads see
        // both.
        initCondition.open();
    }

}
