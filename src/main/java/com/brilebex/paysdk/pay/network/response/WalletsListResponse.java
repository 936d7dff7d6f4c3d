package com.brilebex.paysdk.pay.network.response;

import com.brilebex.paysdk.pay.model.Wallets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response body of the wallets list request. Gson fills the fields; only a status of 1 counts as success.
 */
public class WalletsListResponse {
    public int status;

    public String msg;

    @SerializedName("all")
    public List<Wallets> allList;

    public List<Wallets> getAllList() {
        return allList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuc() {
        return status == 1;
    }
}
