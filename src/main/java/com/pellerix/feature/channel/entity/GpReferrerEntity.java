/*
 * Mutable holder for one install referrer result: a result code, the referrer string, and click
 * and install times as longs.
 */
package com.pellerix.feature.channel.entity;

public class GpReferrerEntity {

    private String referrer;
    private long clickTime;
    private long installTime;
    /**
     * Starts at -1, but the only constructor always overwrites it with the given code.
     */
    private int code = -1;

    public GpReferrerEntity(int code, String referrer, long clickTime, long installTime) {
        this.code = code;
        this.referrer = referrer;
        this.clickTime = clickTime;
        this.installTime = installTime;
    }

    public long getClickTime() {
        return clickTime;
    }

    public int getCode() {
        return code;
    }

    public long getInstallTime() {
        return installTime;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

}
