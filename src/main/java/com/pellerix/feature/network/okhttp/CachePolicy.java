package com.pellerix.feature.network.okhttp;

import okhttp3.CacheControl;

/**
 * How a CachedRequest uses the local response cache.
 */
public class CachePolicy {

    public static class Config {
        private final CacheControl cacheControl;
        public final boolean fallbackToNetwork;

        public Config(CacheControl cacheControl, boolean fallbackToNetwork) {
            this.cacheControl = cacheControl;
            this.fallbackToNetwork = fallbackToNetwork;
        }

        public CacheControl getCacheControl() {
            return cacheControl;
        }
    }
}
