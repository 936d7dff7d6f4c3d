/*
 * Turns a request carrying the cache key header into a cache-only GET on the keyed URL, then gives
 * the response back the original request when the methods differ.
 */
package com.pellerix.feature.network.okhttp.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存键通过 CACHE_KEY_HEADER 放在 header 里传入
 * <p>
 * 响应中的请求方法与原始请求不同时，把响应的请求恢复为原始请求
 */
public class ForceCacheInterceptor implements Interceptor {

    public static final String CACHE_KEY_HEADER = "HEFLASH_HEADER_CACHE_KEY";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();

        Request modifiedRequest = originalRequest;

        String cacheKey = originalRequest.header(CACHE_KEY_HEADER);

        if (!TextUtils.isEmpty(cacheKey)) {

            // Builds the same URL plus key that CacheKeyInterceptor stores under. FORCE_CACHE
            // makes OkHttp answer only from the cache, with a 504 response when no entry exists.
            modifiedRequest = originalRequest
                    .newBuilder()
                    .method("GET", null)
                    .url(originalRequest.url().toString() + cacheKey)
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response originalResponse = chain.proceed(modifiedRequest);

        if (originalResponse != null) {
            // A POST rewritten to GET comes back marked GET, so the caller's POST is put back. A
            // request without a key keeps its method and is returned as is.
            if (!originalRequest.method().equals(originalResponse.request().method())) {
                originalResponse = originalResponse
                        .newBuilder()
                        .request(originalRequest)
                        .build();
            }
        }

        return originalResponse;
    }
}
