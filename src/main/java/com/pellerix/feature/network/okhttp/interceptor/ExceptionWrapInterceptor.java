/*
 * Turns any non-IOException thrown further down the chain into an IOException, first reporting it
 * through the configured ReportCallback when one is set.
 */
package com.pellerix.feature.network.okhttp.interceptor;

import app.network.NetworkManager;

import com.pellerix.feature.network.publish.config.ReportCallback;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 包装拦截器抛出的异常，统一为 IOException
 */
public class ExceptionWrapInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (Throwable e) {
            if (e instanceof IOException) {
                throw (IOException) e;
            } else {
                ReportCallback callback =  NetworkManager.getConfig().getReportCallback();
                if (callback != null) {
                    callback.onErrorWithMessage(e, "on unexpected exception " + e.toString() + ", request=" + chain.request());
                }
                // The original throwable stays as the cause, so an IllegalStateException from a
                // later interceptor reaches the caller's failure path as an IOException.
                throw new IOException(e);
            }
        }
    }
}
