package com.pellerix.feature.activation.request;

/**
 * An activation request answered with a failed status.
 */
public class ActivationException extends Exception {
    private final int status;

    public ActivationException(int status, String msg) {
        super(msg);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
