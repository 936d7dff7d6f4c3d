package com.pellerix.feature.network.okhttp;

/**
 * The request callback of {@link CachingRequest} under the name its callers import.
 */
public interface ResponseCallback<T> extends CachingRequest.ResponseCallback<T> {
}
