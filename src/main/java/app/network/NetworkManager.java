/*
 * Keeps process-wide network state in static fields and builds the query parameters sent with
 * requests. init must run first. It stores the config, looks up the user, context and device
 * services, fills the fixed commonParams map, derives the 0..99 bucket, and installs the sign
 * secret, cache settings and an OkHttp configurator into HttpHelper. getRequestParams then either
 * returns the provider's extra params unchanged or layers provider values over buildCommonParams.
 * getConfig throws until init has run, and getBucketLevel maps the bucket onto the BucketLevel
 * enum.
 */
package app.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pellerix.feature.base.host.entity.UserEntity;
import com.pellerix.feature.network.okhttp.HttpHelper;
import com.pellerix.feature.network.okhttp.OkHttpConfigurer;
import com.pellerix.feature.network.okhttp.cache.CacheManager;
import com.pellerix.feature.network.publish.config.NetworkConfig;
import com.pellerix.feature.network.publish.config.ParamProvider;
import com.pellerix.feature.network.utils.CustomHostnameVerifier;
import com.pellerix.feature.network.utils.SslUtils;

import core.sdk.app.feature.api.DeviceInfo;
import f.m.feature.api.ModuleHost;
import f.m.feature.api.UserService;
import f.m.feature.loader.ServiceLocator;
import app.network.request.NetworkService;
import app.util2.AppInfo;
import core.sdk.base.common.util.NetworkUtils;
import core.sdk.base.common.util.SimInfoUtils;

import lib.service.spi.core.ServiceManager;
import lib.service.spi.core.annotation.ServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ServiceImpl
public class NetworkManager implements NetworkService {

    /**
     * Handed to HttpHelper.setSignSecret during init.
     */
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static Context appContext;
    /**
     * -1 means no bucket was derived; otherwise initCommonParams sets a value in 0..99.
     */
    private static int bucket = -1;
    /**
     * Holds fixed per-process values built once in init. buildCommonParams copies this map, so
     * per-request additions never leak back into it.
     */
    private static Map<String, String> commonParams;
    private static NetworkConfig config;
    private static DeviceInfo deviceInfo;
    private static UserService userProvider;

    public NetworkManager() {
    }

    public static Map<String, String> getRequestParams() {
        // With no config or no provider, only the built common params are used.
        if (config == null || config.getParamProvider() == null) {
            return buildCommonParams();
        }

        // 如果提供了额外参数，直接返回
        ParamProvider paramProvider = config.getParamProvider();
        // A non-empty extra map replaces everything else, including the uuid, user and device
        // fields. A null or empty map falls through to the layered build.
        Map<String, String> params = paramProvider.getExtraParams();
        if (params != null && !params.isEmpty()) {
            return params;
        }

        params = buildCommonParams();

        String scopePackage = paramProvider.getPackageName();
        if (!TextUtils.isEmpty(scopePackage)) {
            params.put("lan", scopePackage);
        }
        String userId = paramProvider.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            params.put("sty", userId);
        }
        String uuid = paramProvider.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            params.put("reg", uuid);
        }

        // putAll runs last, so provider common params win over any key set above; for example, a
        // provider "cou" replaces the device country.
        Map<String, String> commonParams = paramProvider.getCommonParams();
        if (commonParams != null) {
            params.putAll(commonParams);
        }
        return params;
    }

    private static Map<String, String> buildCommonParams() {
        // A fresh random uuid is added on every call, so no two requests share one.
        Map<String, String> params = new HashMap<>(commonParams);
        params.put("uuid", UUID.randomUUID().toString());

        // add user info
        if (userProvider != null && !userProvider.isGuest()) {
            UserEntity userEntity = userProvider.getUserEntity();
            if (userEntity != null && !TextUtils.isEmpty(userEntity.getUid())) {
                params.put("uid", userEntity.getUid());
            }
        }

        // Without DeviceInfo, the device ids, the cou override and the network type are all
        // skipped, leaving the SIM-based cou from commonParams.
        if (deviceInfo == null) {
            return params;
        }

        params.put("sid", deviceInfo.getSid());
        params.put("did", deviceInfo.getDid());
        params.put("aid", deviceInfo.getAid());
        params.put("gaid", deviceInfo.getGaid());
        params.put("cha", deviceInfo.getChannel());
        params.put("sub", deviceInfo.getSub());
        params.put("abslot", deviceInfo.getAbSlot());

        // A non-empty extra tag from config replaces the country as "cou". This line reads config,
        // so it relies on init having set it.
        if (!TextUtils.isEmpty(config.getExtraTag())) {
            params.put("cou", config.getExtraTag());
        } else {
            params.put("cou", deviceInfo.getCountry());
        }

        // The network type is read on each call, so it reflects connectivity at request time.
        params.put("net", NetworkUtils.getNetworkType(appContext));
        return params;
    }

    public static NetworkConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("Need Call NetworkManager initNetwork first");
        }
        return config;
    }

    /**
     * Needs config, appContext and deviceInfo to be set already; init assigns all three before
     * calling this.
     */
    private static void initCommonParams() {
        commonParams = new HashMap<>();
        commonParams.put("anm", config.getApiKey());
        commonParams.put("ver", AppInfo.getVersionName(appContext));
        commonParams.put("verc", String.valueOf(AppInfo.getVersionCode(appContext)));
        commonParams.put("cou", SimInfoUtils.getCountry(appContext));
        commonParams.put("slan", AppInfo.getSystemLanguage());
        commonParams.put("pf", "android");
        commonParams.put("os", String.valueOf(Build.VERSION.SDK_INT));
        commonParams.put("brd", AppInfo.getBrand());
        commonParams.put("mod", AppInfo.getModel());
        commonParams.put("isp", SimInfoUtils.getIsp(appContext));
        commonParams.put("pkg", appContext.getPackageName());
        // A log level other than -1 fixes the bucket, e.g. 1234 gives 34. Otherwise the sid hash
        // spreads devices over 0..99, e.g. a hash of -257 gives abs(-57) = 57. If neither source
        // applies, bucket stays -1 and no bucket param is sent.
        if (config.getLogLevel() != -1) {
            bucket = Math.abs(config.getLogLevel() % 100);
        } else if (deviceInfo != null) {
            bucket = Math.abs(deviceInfo.getSid().hashCode() % 100);
        }
        if (bucket != -1) {
            commonParams.put("bucket", String.valueOf(bucket));
        }
    }

    @Override
    public BucketLevel getBucketLevel() {
        // Buckets 0..9 map one-to-one onto S1..S10, e.g. 7 gives S8. From 10 up, each band of ten
        // maps to one L level at index 9 + bucket/10: 10..19 gives index 10 (L1), and 99 gives
        // index 18 (L9), the last entry.
        if (bucket < 0) {
            return null;
        }
        if (bucket < 10) {
            return BucketLevel.values()[bucket];
        }

        return BucketLevel.values()[9 + (bucket / 10)];
    }

    @Override
    public int getBucket() {
        return bucket;
    }

    @Override
    public Map<String, String> getParams() {
        return getRequestParams();
    }

    @Override
    public void init(NetworkConfig configuration) {
        // config is assigned first, so isInitialized and getConfig succeed from this point and
        // initCommonParams can read it.
        config = configuration;
        userProvider = ServiceManager.getService(UserService.class);
        appContext = ServiceLocator.load(ModuleHost.class).getContext();
        deviceInfo = ServiceManager.getService(DeviceInfo.class);

        initCommonParams();

        HttpHelper.setSignSecret(SIGN_KEY);
        CacheManager.getInstance().initCache();
        // A null list skips the call to the cache manager.
        List<String> ignoredKeys = configuration.getIgnoredKeys();
        if (ignoredKeys != null) {
            CacheManager.getInstance().setExcludedParams(ignoredKeys);
        }

        // When invoked, the configurator reads the static config for the silent flag, but it takes
        // interceptors from the configuration argument captured here.
        HttpHelper.setClientConfigurator(new OkHttpConfigurer() {

            @Override
            public void configure(OkHttpClient.Builder builder) {
                if (builder == null) {
                    return;
                }
                // Unless silent, a custom SSL socket factory and hostname verifier are installed.
                // If creating the trust manager or factory throws, neither is set and the error is
                // only printed.
                if (!config.isSilent()) {
                    try {
                        X509TrustManager trustManager = SslUtils.createTrustManager();
                        SSLSocketFactory socketFactory = SslUtils.createSocketFactory(trustManager);
                        if (socketFactory != null) {
                            builder.sslSocketFactory(socketFactory, trustManager);
                        }
                        builder.hostnameVerifier(new CustomHostnameVerifier());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (configuration.getInterceptors() != null) {
                    for (Interceptor interceptor : configuration.getInterceptors()) {
                        builder.addInterceptor(interceptor);
                    }
                }
            }
        });
    }

    @Override
    public boolean isInitialized() {
        // Readiness is judged only by config being non-null.
        return config != null;
    }

}
