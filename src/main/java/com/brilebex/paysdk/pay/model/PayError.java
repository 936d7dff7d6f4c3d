package com.brilebex.paysdk.pay.model;

/**
 * Error code and message handed to the pay listeners.
 */
public class PayError {

    public final int code;

    public final String msg;

    public PayError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
