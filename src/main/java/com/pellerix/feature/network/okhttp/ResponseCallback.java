package com.pellerix.feature.network.okhttp;

/**
 * Result of a request: isCache tells a cached answer from a fresh one. The name that files outside
 * the request classes import for CachingRequest.ResponseCallback.
 */
public interface ResponseCallback<T> extends CachingRequest.ResponseCallback<T> {
}
