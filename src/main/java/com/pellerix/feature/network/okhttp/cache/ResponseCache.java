/*
 * Defines a keyed store of cached responses and the Entry it holds, whose times are epoch
 * milliseconds compared against the current clock.
 */
package com.pellerix.feature.network.okhttp.cache;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public interface ResponseCache {

    Entry get(String key);
    Entry peek(String key);

    void update(String key, Entry entry);

    void put(String key, Entry entry);

    void invalidate(String key, boolean fullExpire);

    void flush();

    void clear();

    void initialize();

    void remove(String key);

    public static class Entry {

        public byte[] data;
        public InputStream dataStream;
        public String etag;
        public long sizeBytes;
        public long serverDate;

        /**
         * Absolute deadlines: past ttl the entry is no longer fresh, and past softTtl it needs a
         * refresh.
         */
        public long ttl;
        public long softTtl;

        public Map<String, String> responseHeaders = Collections.emptyMap();

        public boolean isExpired(long maxAge) {
            // Age check against the stored serverDate. For example, an entry saved at 1000 with
            // maxAge 500 counts as expired once the clock passes 1500.
            return this.serverDate + maxAge < System.currentTimeMillis();
        }

        public boolean isFresh() {
            return this.ttl >= System.currentTimeMillis();
        }

        public boolean needsRefresh() {
            return this.softTtl < System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return "Entry{" +
                    "data length=" + data +
                    ", etag='" + etag + '\'' +
                    ", serverDate=" + serverDate +
                    ", ttl=" + ttl +
                    ", softTtl=" + softTtl +
                    ", responseHeaders=" + responseHeaders +
                    '}';
        }
    }


}
