package com.pellerix.feature.activation.publish.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The device id the activation service assigns.
 */
public class DidEntity {
    @SerializedName("did")
    private String did;

    public String getDid() {
        return did;
    }
}
