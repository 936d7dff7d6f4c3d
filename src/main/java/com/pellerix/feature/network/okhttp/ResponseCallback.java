package com.pellerix.feature.network.okhttp;

/**
 * Result of a request: isCache tells a cached answer from a fresh one.
 */
public interface ResponseCallback<T> {
    void onSuccess(T result, Object self, boolean isCache);

    void onError(Exception error, Object self);
}
