/*
 * IOException subtype carrying only a message, so callers can catch it separately.
 */
package com.pellerix.feature.network.okhttp;

import java.io.IOException;

public class NoCacheException extends IOException {

    public NoCacheException(String message) {
        super(message);
    }
}
