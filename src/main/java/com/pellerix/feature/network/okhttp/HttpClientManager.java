/*
 * Holds one lazily created OkHttpManager per process and builds it with an optional disk cache,
 * fixed timeouts, an in-memory per-host cookie jar and a chain of interceptors. getClient rebuilds
 * the client whenever its cache is closed, so callers should fetch it through getClient each time
 * rather than keep a reference. createClient can also be called directly with a
 * CachedRequest.Builder, whose keepAlive flag adds the caching interceptor. The HttpHelper hooks,
 * the configurator and paramProcessor, are read at build time, so they must be set before the
 * client is first built.
 */
package com.pellerix.feature.network.okhttp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.AppEnv;
import com.pellerix.feature.network.okhttp.interceptor.CacheInterceptor;
import com.pellerix.feature.network.okhttp.interceptor.ExceptionWrapInterceptor;
import com.pellerix.feature.network.okhttp.interceptor.HeaderInterceptor;
import com.pellerix.feature.network.okhttp.interceptor.HeaderInterceptor2;
import com.pellerix.feature.network.okhttp.interceptor.TimingInterceptor;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class HttpClientManager {
    private static HttpClientManager instance;
    private OkHttpManager client;
    private static String cacheDirectory;

    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }


    public static String getCacheDirectory() {
        return cacheDirectory;
    }

    public static void setCacheDirectory(String cacheDirectory) {
        HttpClientManager.cacheDirectory = cacheDirectory;
    }

    public void customize(OkHttpClient.Builder client2) {
        // Lets an externally set OkHttpConfigurer apply its own settings; with none set, the
        // builder is left as is.
        OkHttpConfigurer clientConfigurator = HttpHelper.clientConfigurator;
        if (clientConfigurator != null) {
            clientConfigurator.configure(client2);
        }
    }


    /**
     * A closed cache drops the client and rebuilds it through recursion; this is reentrant because
     * the lock is held by the same thread. A client without a cache is kept; any other exception
     * during the check forces a rebuild.
     */
    public synchronized OkHttpManager getClient() {
        if (client == null) {
            client = createClient(null);
        } else {
            try {
                if (client.getClient().cache() != null && client.getClient().cache().isClosed()) {
                    client = null;
                    // 重新创建
                    return getClient();
                }
            } catch (Exception e) {
                client = null;
                return getClient();
            }
        }
        return client;
    }

    public synchronized OkHttpManager createClient(CachedRequest.Builder builder) {
        final OkHttpClient.Builder client2 = new OkHttpClient.Builder();
        final String cacheDir = HttpHelper.getCacheDir2();

        if (cacheDir != null) { // 某些极端情况可能为null
            final File httpCacheDirectory = new File(cacheDir, "httpCache");
            // Without a cache directory the client runs with no HTTP cache, and getClient keeps
            // such a client.
            client2.cache(new Cache(httpCacheDirectory, OkHttpManager.CACHE_SIZE_BYTES));
        }

        client2.connectTimeout(OkHttpManager.TIMEOUT_SECONDS, TimeUnit.SECONDS);
        client2.writeTimeout(OkHttpManager.TIMEOUT_SECONDS, TimeUnit.SECONDS);
        client2.readTimeout(OkHttpManager.TIMEOUT_SECONDS, TimeUnit.SECONDS);
        client2.cookieJar(new CookieJar() {
            // Cookies live only in memory and are keyed by host alone, so path and port do not
            // separate them.
            private final HashMap<String, List<Cookie>> cookies = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> unmodifiableCookies) {
                synchronized (cookies) {
                    // Each response replaces the whole list stored for its host instead of merging
                    // with earlier cookies.
                    cookies.put(url.host(), unmodifiableCookies);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookieList;
                synchronized (cookies) {
                    cookieList = cookies.get(url.host());
                }
                // A host with no stored cookies gets a fresh empty list, never null.
                return cookieList == null ? new ArrayList<Cookie>() : cookieList;
            }
        });


        // Interceptors run in the order added: timing first, then any added by the configurator,
        // the two header interceptors, the optional cache interceptor, and the exception wrapper
        // last.
        addLoggingInterceptor(client2);
        customize(client2);
        client2.addInterceptor(new HeaderInterceptor());
        client2.addInterceptor(new HeaderInterceptor2());
        if (builder != null && builder.keepAlive) {
            client2.addInterceptor(new CacheInterceptor());
        }
        client2.addInterceptor(new ExceptionWrapInterceptor());

        return new OkHttpManager(client2.build());
    }

    public void addLoggingInterceptor(OkHttpClient.Builder client2) {
        // Timing is added when a paramProcessor exists or the app environment flag is on, and it
        // receives that processor, which may be null.
        if (HttpHelper.paramProcessor != null || AppEnv.isEnabled()) {
            client2.addInterceptor(new TimingInterceptor(HttpHelper.paramProcessor));
        }
    }
}
