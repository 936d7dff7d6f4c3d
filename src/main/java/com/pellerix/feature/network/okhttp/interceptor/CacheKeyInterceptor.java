/*
 * Removes the cache key header before the call, sends the request, and, when the call succeeds and
 * a key was given, stores the response in the HTTP cache under that key.
 */
package com.pellerix.feature.network.okhttp.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求成功时，把响应标记为永久可缓存，并以拼接了缓存键的 GET 地址作为其缓存请求
 */
public class CacheKeyInterceptor implements Interceptor {

    /**
     * Header name shared with ForceCacheInterceptor, and both read the same value.
     */
    public static final String CACHE_KEY_HEADER = "HEFLASH_HEADER_CACHE_KEY";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        String cacheKey = originalRequest.header(CACHE_KEY_HEADER);
        // Removed before proceeding so the key header is not sent to the server.
        originalRequest = originalRequest.newBuilder().removeHeader(CACHE_KEY_HEADER).build();

        Response originalResponse = chain.proceed(originalRequest);

        // 过滤网络请求
        if (originalResponse == null || !originalResponse.isSuccessful() || TextUtils.isEmpty(cacheKey)) {
            return originalResponse;
        }

        // OkHttp's cache keys entries by URL and stores only GET responses, so a POST to
        // ".../list" with key "_p2" is cached as a GET to ".../list_p2".
        Request modifiedRequest = originalRequest
                .newBuilder()
                .method("GET", null)
                .url(originalRequest.url().toString() + cacheKey)
                .build();
        originalResponse = originalResponse
                .newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + Integer.MAX_VALUE)
                .request(modifiedRequest)
                .build();

        return originalResponse;
    }
}
