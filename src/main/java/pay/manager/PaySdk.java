/*
 * Holds the process-wide Application and the registered provider registries, and initializes them.
 * Adapters must be registered before init, because init walks the list once: it stores the network
 * config, records the application, starts the GAID fetch thread and calls initialize on every
 * provider of every registered adapter. PayManager reads the stored Application for its
 * preferences, cache and toasts.
 */
package pay.manager;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pay.service.net.SdkHolder;
import app.payment.PaymentProvider;
import app.payment.ProviderRegistry;
import app.core.GaidFetchThread;
import app.core.Logger;
import app.gpay.billing.GooglePlayChannel;
import p.gplay.GooglePlayWapSdk;
import pay.sdk.config.NetConfig;

/**
 * 支付SDK
 */
public class PaySdk {
    public static final Logger.LogTag logger = new Logger.LogTag("PaySdk");
    /**
     * Adapters registered after init are kept but their providers are not initialized.
     */
    public static final List<ProviderRegistry> adapters = new ArrayList<>();
    public static Application application;

    /**
     * Null and already-present adapters (by equals) are ignored, so each registry is initialized
     * once.
     */
    public static void registerAdapter(ProviderRegistry adapter) {
        if (adapter != null && !adapters.contains(adapter)) {
            adapters.add(adapter);
        }
    }

    public static void init(Application application) {
        init(application, new NetConfig.NetConfigBuilder().build());
    }

    // 支付初始化
    public static void init(Application application, NetConfig netConfig) {

        // The config is stored before the application is checked, so a null application throws
        // after SdkHolder.sdk has already been set.
        if (netConfig == null) {
            throw new RuntimeException("netConfig is null!");
        }
        SdkHolder.sdk = netConfig;

        if (application == null) {
            throw new RuntimeException("application is null!");
        }
        PaySdk.application = application;

        GaidFetchThread.startIfAbsent(application.getApplicationContext());
        //支付渠道初始化
        for (ProviderRegistry adapter : adapters) {
            Logger.info(logger, "support adapter:" + adapter);
            // Only a GooglePlayWapSdk adapter gets the WAP entry, which replaces any existing one
            // under that key before the providers are initialized.
            if (adapter instanceof GooglePlayWapSdk) {
                Map<String, PaymentProvider> sSupportPayTypes = ((GooglePlayWapSdk) adapter).providers;
                sSupportPayTypes.put("google_play_WAP", new GooglePlayChannel());
            }
            // Every provider in each registry gets initialize(application), including a WAP entry
            // added just above.
            for (Map.Entry<String, PaymentProvider> entry : adapter.providers.entrySet()) {
                PaymentProvider value = entry.getValue();
                value.initialize(application);
            }
        }
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Returns a copy, so changes to the returned list do not affect the registered adapters.
     */
    public static List<ProviderRegistry> getAdapters() {
        return new ArrayList<>(PaySdk.adapters);
    }
}
