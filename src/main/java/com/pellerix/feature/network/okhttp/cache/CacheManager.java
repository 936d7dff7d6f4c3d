/*
 * Builds cache keys from a URL plus request parameters and writes string responses into a
 * DiskCache under the httpCache directory. initCache must run before put or putDefault, because
 * they write into the disk cache it creates; isInitialized reports whether that has happened.
 */
package com.pellerix.feature.network.okhttp.cache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.pellerix.feature.network.okhttp.HttpHelper;

public class CacheManager {
    private static volatile CacheManager instance;
    private DiskCache diskCache;

    /**
     * Parameter names left out of cache keys, so requests that differ only in these share one
     * entry.
     */
    private List<String> excludedParams = new ArrayList<>();

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    private String buildQueryString(List<String> params, Map<String, String> allParams) {
        if (params == null || params.size() == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (String item : params) {
            sb.append(item).append("=").append(allParams.get(item)).append("&");
        }

        // Drops the trailing '&' after the last pair.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public String buildCacheKey(String url, Map<String, String> postParams) {
        if (postParams == null) {
            return url;
        }

            List<String> params = new ArrayList<>();
            Set<String> keys = postParams.keySet();
            if (keys.size() > 0) {
                // Pair order follows the map's key iteration, so the key is only as stable as that
                // order.
                for (String key: keys
                ) {
                    if (!excludedParams.contains(key))
                        params.add(key);
                }

                String  qs = buildQueryString(params, postParams);
                // For example, URL "api/list" with params {page=2, ts=9} and ts excluded gives
                // "api/list/page=2" where the separator is '/'. If every key is excluded, the URL
                // only gains a trailing separator.
                url = url + File.separator + qs;
            }


        return url;
    }

    public ResponseCache getCache() {
        return diskCache;
    }

    public void initCache() {
        File cacheDir = new File(HttpHelper.getCacheDir2(), "httpCache");
        diskCache = new DiskCache(cacheDir);
        diskCache.initialize();
    }

    public boolean isInitialized() {
        return diskCache != null ;
    }

    public void putDefault(String url, String data) {
        put(url, data, 300000L); // 5 minutes
    }
    public void put(String url, String data, long maxage) {
        ResponseCache.Entry entry = new ResponseCache.Entry();
        entry.sizeBytes = data.length();
        entry.serverDate = System.currentTimeMillis();
        // ttl and softTtl get the same instant, now plus maxage in milliseconds, so the entry
        // stops being fresh and starts needing a refresh at the same moment.
        entry.ttl = System.currentTimeMillis() + maxage;
        entry.softTtl = maxage + System.currentTimeMillis();
        entry.data = data.toString().getBytes();
        diskCache.update(url, entry);
    }

    public void setExcludedParams(List<String> ignoreParams) {
        // Null keeps the current list; otherwise the list is replaced.
        if (ignoreParams != null) {
            excludedParams.clear();
            excludedParams.addAll(ignoreParams);
        }
    }
}
