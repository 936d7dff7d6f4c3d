/*
 * Base for requests that carry an int method code from Method2, a URL, header and parameter maps
 * and the OkHttpManager that runs them. The request is itself the OkHttp Callback, and it is the
 * tag used when cancelling.
 */
package com.pellerix.feature.network.okhttp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Headers;

public abstract class BaseRequest<T> implements Callback, HttpRequest<T> {
    protected int method;
    protected String url;
    protected BaseRequest self;
    protected Map<String, String> headers;
    protected Map<String, String> params;

    protected OkHttpManager httpClient;

    public BaseRequest(final int method, final String url, final OkHttpManager httpClient) {
        this.method = method;
        this.url = url;
        this.self = this;
        this.headers = new HashMap<>();
        this.params = new HashMap<>();
        this.httpClient = httpClient;
    }

    @Override
    public void cancel() {
        // The request object itself is the tag handed to the manager.
        httpClient.cancelByTag(this);
    }

    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        // An empty or null map yields null rather than an empty Headers, so callers must handle
        // null.
        if (headers == null || headers.isEmpty())
            return null;
        // Locks on the map while iterating, so other threads that also lock on it cannot change it
        // mid-copy.
        synchronized (headers) {
            Iterator<String> ks = headers.keySet().iterator();
            while (ks.hasNext()) {
                String k = ks.next();
                builder.add(k, headers.get(k));
            }
        }
        return builder.build();
    }

    @Override
    public String getUrl() {
        return url;
    }

    public interface Method2 {
        int GET = 1;
        int POST = 2;
        int PUT = 3;
        int DELETE = 4;
        int HEAD = 5;
        int OPTIONS = 6;
        int TRACE = 7;
        int PATCH = 8;
    }
}
