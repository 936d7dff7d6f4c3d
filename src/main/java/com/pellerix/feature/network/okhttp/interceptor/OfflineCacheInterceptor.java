/*
 * When the device reports no connection, forces the request to be served from cache and rewrites
 * the response's cache headers. Otherwise the request passes through unchanged.
 */
package com.pellerix.feature.network.okhttp.interceptor;

import app.util.AppEnv;

import app.util2.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 无网络时强制从缓存读取
 */
public class OfflineCacheInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtils.isConnected(AppEnv.getContext())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            Response originalResponse = chain.proceed(request);
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 3 * 24 * 60 * 60)
                    .build();
        }

        return chain.proceed(request);
    }
}
