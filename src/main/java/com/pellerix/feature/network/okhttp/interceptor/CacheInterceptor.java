package com.pellerix.feature.network.okhttp.interceptor;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps a kept-alive client's requests (log uploads) out of OkHttp's disk cache: each goes to the
 * server and its answer is not stored.
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().cacheControl(new CacheControl.Builder().noCache().noStore().build()).build());
    }
}
