package com.pellerix.feature.activation.publish.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in answer: the device id, the country of the request's IP and whether to install again (1).
 */
public class SigninEntity extends DidEntity {
    @SerializedName("ipcountry")
    private String ipcountry;
    @SerializedName("reinstall")
    private int reinstall;

    public String getIpcountry() {
        return ipcountry;
    }

    public int getReinstall() {
        return reinstall;
    }
}
