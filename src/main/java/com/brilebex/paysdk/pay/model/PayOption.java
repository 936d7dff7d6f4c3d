package com.brilebex.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

/**
 * One pay option of the pay option response: the option name, its code and the route that serves it.
 */
public class PayOption {

    public String option;

    public String code;

    @SerializedName("pay_type")
    public String payType;

    @SerializedName("sdk_type")
    public String sdkType;

    public String getOption() {
        return option;
    }

    public String getCode() {
        return code;
    }

    public String getPayType() {
        return payType;
    }

    public String getSdkType() {
        return sdkType;
    }
}
