/*
 * Checked exception carrying a status code and an error message, plus the response headers when
 * the three-argument constructor is used.
 */
package com.pellerix.feature.network.okhttp;

import okhttp3.Headers;

public class CustomRequestException extends Exception {

    private int code;
    private String errorMessage;
    private Headers headers;

    /**
     * Only this constructor sets headers. With the two-argument one, getHeaders returns null.
     */
    public CustomRequestException(Headers headers, int code, String message) {
        this(code, message);
        this.headers = headers;
    }

    public int getCode() {
        return code;
    }

    public Headers getHeaders() {
        return headers;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public CustomRequestException(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;

    }
}
