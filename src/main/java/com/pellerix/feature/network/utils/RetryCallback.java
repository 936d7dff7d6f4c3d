/*
 * Wraps a response callback. While retries remain and the failed request is a BaseDataRequest, an
 * error is held back and prepare is called on that request. Every other error, and every success,
 * goes straight to the delegate.
 */
package com.pellerix.feature.network.utils;

import app.network.request.BaseDataRequest;
import com.pellerix.feature.network.okhttp.CachingRequest;

public class RetryCallback<T> implements CachingRequest.ResponseCallback<T> {

    private CachingRequest.ResponseCallback<T> delegate;

    /**
     * Counts the errors this instance has absorbed. It is never reset, so the limit covers the
     * whole life of the callback.
     */
    private int retryCount;
    private int maxRetries;

    public RetryCallback(int maxRetries, CachingRequest.ResponseCallback<T> delegate) {
        this.maxRetries = maxRetries;
        this.delegate = delegate;
        this.retryCount = 0;
    }

    @Override
    public void onError(Exception exception, Object request) {
        if (delegate != null) {
            // A request that is not a BaseDataRequest still uses up a retry. With maxRetries 2,
            // the first two errors on a BaseDataRequest call prepare, and the third error reaches
            // the delegate.
            if (retryCount < maxRetries) {
                retryCount++;
                // Re-issue the request instead of reporting the error while retries remain
                if (request instanceof BaseDataRequest) {
                    BaseDataRequest dataRequest = ((BaseDataRequest) request);
                    dataRequest.prepare();
                } else {
                    delegate.onError(exception, request);
                }
            } else {
                delegate.onError(exception, request);
            }
        }
    }

    @Override
    public void onSuccess(T response, Object request, boolean fromCache) {
        if (delegate != null) {
            delegate.onSuccess(response, request, fromCache);
        }
    }
}
