/*
 * Holds the network options behind getters only; instances come solely from NetworkConfigBuilder,
 * since the constructor is private. The builder starts from the given API key, with
 * defaultCollector true, reporting disabled, silent off and logLevel -1. Its setters return the
 * builder for chaining, and build copies every field into a new NetworkConfig after checking that
 * a ParamProvider was set. NetLogHelper reads the report host and API, the sample rate, the upload
 * interval, and the debug and enabled flags from the config that NetworkManager.getConfig()
 * returns.
 */
package com.pellerix.feature.network.publish.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import f.m.feature.api.TextCipher;
import f.m.feature.loader.crypto.Crypto;

import java.util.List;

import okhttp3.Interceptor;

public class NetworkConfig {

    private boolean defaultCollector;
    private ReportCallback reportCallback;
    private TextCipher collector;
    private String logReportHost;
    private String logReportApi;
    /**
     * Percentage of upload batches kept, compared against a random value in 1..100 in
     * NetLogHelper; it stays 0 unless setLogReport sets it.
     */
    private int sampleRate;
    /**
     * Seconds from the first recorded call to an upload; NetLogHelper multiplies it by 1000 to get
     * milliseconds.
     */
    private int uploadIntervalSeconds;
    private boolean debug;
    private ParamProvider paramProvider;
    private boolean enabled;
    private boolean silent;
    private String apiKey;
    private List<String> ignoredKeys;
    private List<Interceptor> interceptors;
    /**
     * -1 when no level was set, both here and in the builder.
     */
    private int logLevel;
    private String extraTag;

    public String getLogReportApi() {
        return logReportApi;
    }

    public String getLogReportHost() {
        return logReportHost;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public ParamProvider getParamProvider() {
        return paramProvider;
    }

    public boolean isDefaultCollector() {
        return defaultCollector;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSilent() {
        return silent;
    }

    public String getApiKey() {
        return apiKey;
    }

    public List<String> getIgnoredKeys() {
        return ignoredKeys;
    }

    /**
     * Null when setInterceptors was never called or was given null.
     */
    @Nullable
    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public ReportCallback getReportCallback() {
        return reportCallback;
    }

    public TextCipher getCollector() {
        return collector;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public int getUploadIntervalSeconds() {
        return uploadIntervalSeconds;
    }

    /**
     * Only build creates instances, and it overwrites logLevel with the builder's value.
     */
    private NetworkConfig() {
        logLevel = -1;
    }

    public static final class NetworkConfigBuilder {
        private boolean defaultCollector;
        private ReportCallback reportCallback;
        private TextCipher collector;
        private String logReportHost;
        private String logReportApi;
        private int sampleRate;
        private int uploadIntervalSeconds;
        private boolean debug;
        private ParamProvider paramProvider;
        private boolean enabled;
        private boolean silent;
        private String apiKey;
        private List<String> ignoredKeys;
        private List<Interceptor> interceptors;
        private int logLevel;
        private String extraTag;

        /**
         * apiKey is not validated, so null or empty values pass through to the config.
         */
        public NetworkConfigBuilder(String apiKey) {
            this.defaultCollector = true;
            this.enabled = false;
            this.silent = false;
            this.logLevel = -1;
            this.apiKey = apiKey;
        }

        public NetworkConfig build() {
            // Only paramProvider is mandatory; every other field may stay at its default.
            if (paramProvider == null) {
                throw new IllegalArgumentException("ParamProvider is null");
            }
            NetworkConfig config = new NetworkConfig();
            config.apiKey = apiKey;
            config.defaultCollector = defaultCollector;
            config.enabled = enabled;
            config.silent = silent;
            config.uploadIntervalSeconds = uploadIntervalSeconds;
            config.sampleRate = sampleRate;
            config.logReportHost = logReportHost;
            config.logReportApi = logReportApi;
            config.paramProvider = paramProvider;
            config.reportCallback = reportCallback;
            config.collector = collector;
            // Lists are stored by reference, so later changes to the caller's list show through
            // the config.
            config.ignoredKeys = ignoredKeys;
            config.interceptors = interceptors;
            config.debug = debug;
            // Falls back to Crypto.getInstance() only when no collector was set and defaultCollector is
            // still true. setDefaultCollector(false) alone leaves collector null.
            if (config.defaultCollector && config.collector == null) {
                config.collector = Crypto.getInstance();
            }
            config.logLevel = logLevel;
            config.extraTag = extraTag;
            return config;
        }

        public NetworkConfigBuilder setIgnoredKeys(List<String> ignoredKeys) {
            this.ignoredKeys = ignoredKeys;
            return this;
        }

        public NetworkConfigBuilder setReportCallback(ReportCallback reportCallback) {
            this.reportCallback = reportCallback;
            return this;
        }

        public NetworkConfigBuilder setDefaultCollector(boolean defaultCollector) {
            this.defaultCollector = defaultCollector;
            return this;
        }

        /**
         * A null collector is ignored rather than clearing an earlier one. A non-null one also
         * switches defaultCollector back on, undoing an earlier setDefaultCollector(false).
         */
        public NetworkConfigBuilder setCollector(TextCipher collector) {
            if (collector == null) {
                return this;
            }
            this.defaultCollector = true;
            this.collector = collector;
            return this;
        }

        /**
         * Both endpoint strings must be non-empty, otherwise a NullPointerException is thrown,
         * even for an empty string. This is the only setter that turns enabled on; intervalSeconds
         * and samplingRate are not range-checked.
         */
        public NetworkConfigBuilder setLogReport(int intervalSeconds, int samplingRate, String reportHost, String reportApi) {
            if (TextUtils.isEmpty(reportHost) || TextUtils.isEmpty(reportApi)) {
                throw new NullPointerException("The logReportHost or logReportApi can't be null!");
            }
            this.enabled = true;
            this.uploadIntervalSeconds = intervalSeconds;
            this.sampleRate = samplingRate;
            this.logReportHost = reportHost;
            this.logReportApi = reportApi;
            return this;
        }

        public NetworkConfigBuilder setParamProvider(ParamProvider paramProvider) {
            this.paramProvider = paramProvider;
            return this;
        }

        public NetworkConfigBuilder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public NetworkConfigBuilder setInterceptors(List<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public NetworkConfigBuilder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public NetworkConfigBuilder setExtraTag(String extraTag) {
            this.extraTag = extraTag;
            return this;
        }

        public NetworkConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }
}
