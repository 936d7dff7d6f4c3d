/*
 * Holds the statistics logging settings: tags, an event handler, realtime and debug flags, batch
 * size, timeout, and the server URL and API path. StatisticsConfigBuilder starts from defaults and
 * copies each field into a new config in build. The extra getters return the same fields under
 * other names; for example, getMaxLogCount returns batchSize and getDebugHiddenKeys returns tags.
 */
package app.statistics.model;

import java.util.Set;

public class StatisticsConfig {


    /**
     * This is the custom event handler, which getEventListener also returns.
     */
    private EventHandler listener;

    //上报标签
    private Set<String> tags;

    //是否实时上报
    private boolean realtime;

    //是否debug模式
    private boolean debug;

    //批量上报最大条数
    private int batchSize;

    //网络超时时间设置
    private int timeout;
    //url地址
    private String serverUrl;
    //path
    private String apiPath;

    public EventHandler getListener() {
        return listener;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getApiPath() {
        return apiPath;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isRealtime() {
        return realtime;
    }

    public boolean isDebugMode() {
        return debug;
    }

    public EventHandler getEventListener() {
        return listener;
    }

    /** Keys left out of the debug print of a log. */
    public Set<String> getDebugHiddenKeys() {
        return tags;
    }

    /** A buffer this full is stored at once. */
    public int getMaxLogCount() {
        return batchSize;
    }

    /** Realtime stores each log at once; otherwise a buffer waits up to the timeout. */
    public long getFlushInterval() {
        // With the defaults, realtime false and timeout 30000 give 30000; setting realtime gives 0
        // whatever the timeout is.
        return realtime ? 0 : timeout;
    }

    /**
     * Returns the same value as getFlushInterval.
     */
    public long getFlushDelay() {
        return realtime ? 0 : timeout;
    }

    /** Logs of every process go through the statistics provider. */
    public boolean isIpcEnabled() {
        // Always returns true; no field controls it.
        return true;
    }

    /**
     * Each build makes a new config, but the tags set is passed by reference, so later changes to
     * that set show in every config built from it.
     */
    public static class StatisticsConfigBuilder {
        //url地址
        private static final String DEFAULT_SERVER_URL = "http://203.0.113.10:8009";
        //path
        private static final String DEFAULT_API_PATH = "/api/app_log/addlogs";

        private Set<String> tags;

        private EventHandler listener;

        private boolean realtime = false;

        private boolean debug = false;

        /**
         * Defaults are a batch size of 10 and a timeout of 30000.
         */
        private int batchSize = 10;

        private int timeout = 30 * 1000;

        /**
         * A fixed server address and log path are used unless setServerUrl or setApiPath overrides
         * them.
         */
        private String serverUrl = DEFAULT_SERVER_URL;

        private String apiPath = DEFAULT_API_PATH;


        public StatisticsConfig build() {
            StatisticsConfig config = new StatisticsConfig();
            StringBuilder builder = new StringBuilder(serverUrl);
            builder.append(apiPath);
            config.serverUrl = this.serverUrl;
            config.apiPath = this.apiPath;
            config.realtime = this.realtime;
            config.debug = this.debug;
            config.batchSize = this.batchSize;
            config.timeout = this.timeout;
            // The set is shared, not copied.
            config.tags = this.tags;
            config.listener = this.listener;
            return config;
        }

        public StatisticsConfigBuilder setListener(EventHandler listener) {
            this.listener = listener;
            return this;
        }

        public StatisticsConfigBuilder setTags(Set<String> tags) {
            this.tags = tags;
            return this;
        }

        public StatisticsConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public StatisticsConfigBuilder setRealtime(boolean realtime) {
            this.realtime = realtime;
            return this;
        }

        /**
         * The value is not range-checked, so zero or negative sizes pass through unchanged.
         */
        public StatisticsConfigBuilder setBatchSize(int batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        public StatisticsConfigBuilder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public StatisticsConfigBuilder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public StatisticsConfigBuilder setApiPath(String apiPath) {
            this.apiPath = apiPath;
            return this;
        }
    }
}
