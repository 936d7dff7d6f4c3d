/*
 * Carries a home-configuration reply as Gson maps it: a numeric status, a list text, and
 * HomeConfig entries read from the JSON key "all".
 */
package com.brilebex.paysdk.pay.network.response;

import com.google.gson.annotations.SerializedName;
import com.brilebex.paysdk.pay.model.HomeConfig;

import java.util.List;

public class HomeConfigResponse {
    public static final int STATUS_SUC = 1;

    public int status;

    public String listText;

    @SerializedName("all")
    public List<HomeConfig> allList;

    public List<HomeConfig> getAllList() {
        return allList;
    }

    public String getListText() {
        return listText;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only status 1 counts as success. An unset status stays 0 and so reads as failure.
     */
    public boolean isSuc() {
        return status == STATUS_SUC;
    }

    public void setListText(String listText) {
        this.listText = listText;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
