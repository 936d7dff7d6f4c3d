/*
 * Request base that builds its URL and query parameters from a Builder and encodes its body with
 * optional compression and encryption. The constructor copies the cache policy and the compression
 * and encryption flags, derives params2 from the headers and async flag, then builds url from body
 * and tag through HttpHelper. getBody encodes bodyText through encodeBody on first use and reuses
 * the bytes afterwards. Subclasses supply the response type T and may override encrypt and
 * buildCacheKey.
 */
package com.pellerix.feature.network.okhttp;

import app.core.common.util.compress.Compressor;

import java.util.Map;

/**
 * 支持缓存的Request
 */

public abstract class CachedRequest<T> extends CachingRequest<T> {
    private String cacheKey2 = null;
    private byte[] bodyBytes = null;
    private String bodyText;

    private boolean compressed = false;
    private boolean encrypted;


    public CachedRequest(final Builder<T> builder) {

        // An empty URL is passed upward. The real url is assigned below, once params2 exists.
        super(builder.maxRetries, "", builder.converter, builder.listener);
        // builder.policy must be set beforehand, because it is dereferenced here and again two
        // lines down.
        cacheControl = builder.policy.getCacheControl();
        compressed = builder.compress;
        fallbackToNetwork = builder.policy.fallbackToNetwork;
        params2 = HttpHelper.buildParams(builder.headers, builder.async);
        encrypted = builder.encrypt;
        // This call must follow the params2 assignment, because buildCacheKey appends params2 to
        // the URL for every method value other than 2.
        url = buildCacheKey(builder);
        addHeaders(HttpHelper.getDefaultHeaders());
    }


    @Override
    public byte[] getBody() {
        // The body is encoded once and later calls return the same array, so the flags in effect
        // at the first call decide the bytes.
        if (bodyBytes != null) {
            return bodyBytes;
        }
        bodyBytes = encodeBody(bodyText, compressed, encrypted);
        return bodyBytes;
    }


    protected String buildCacheKey(Builder<T> builder) {
        // 类型为2时不拼接params2，否则把params2拼接到URL里
        if (2 == method) {
            return HttpHelper.buildUrl(builder.body, builder.tag);
        } else {
            return HttpHelper.buildUrlWithQuery(builder.body, builder.tag, params2);
        }
    }


    public static class Builder<T> {
        public String body = "";
        public String tag = "";

        public boolean compress = false;
        //默认不加密
        public boolean encrypt;

        public boolean async;
        public Map<String, String> headers;

        public CachePolicy.Config policy;

        /**
         * A single retry is used unless setMaxRetries changes it.
         */
        public int maxRetries = 1;
        public OkHttpManager converter;
        public CachingRequest.ResponseCallback<T> listener;
        public boolean keepAlive;

        public Builder() {
            // Each Builder starts with the shared client from HttpClientManager, and setConverter
            // replaces it.
            converter = HttpClientManager.getInstance().getClient();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder<T> setPolicy(CachePolicy.Config policy) {
            this.policy = policy;
            return this;
        }

        public Builder<T> setCompress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public Builder<T> setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public Builder<T> setConverter(OkHttpManager converter) {
            this.converter = converter;
            return this;
        }

        public Builder setListener(CachingRequest.ResponseCallback<T> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<T> setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder<T> setAsync(boolean async) {
            this.async = async;
            return this;
        }

        public Builder<T> setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder<T> setKeepAlive(boolean keepAlive) {
            this.keepAlive = keepAlive;
            return this;
        }

        public Builder<T> setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder<T> setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }


    public int getType() {
        return method;
    }

    public String getCacheKey() {
        return cacheKey2;
    }

    public boolean isCompressed() {
        return compressed;
    }


    public byte[] encodeBody(String body, boolean compressed, boolean encrypted) {
        // getBytes uses the platform default charset. A null body stays null and skips both the
        // compression and encryption steps.
        byte[] b = (body != null) ? body.getBytes() : null;
        if (compressed && body != null) {
            b = Compressor.compress(b);
        }
        // Encryption runs after compression, so encrypt receives compressed bytes when both flags
        // are on.
        if (encrypted && b != null) {
            b = encrypt(b);
        }

        return b;
    }

    /**
     * Returns its input unchanged, and a subclass overrides this to transform the bytes.
     */
    public byte[] encrypt(byte[] b) {
        return b;
    }

}
