package com.brilebex.paysdk.pay.network.response;

import com.brilebex.paysdk.pay.model.NetBanking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response body of the net banking list request. Gson fills the fields; only a status of 1 counts as success.
 */
public class NetBankingListResponse {
    public int status;

    public String msg;

    @SerializedName("popular")
    public List<NetBanking> popularList;

    @SerializedName("all")
    public List<NetBanking> allList;

    public List<NetBanking> getPopularList() {
        return popularList;
    }

    public List<NetBanking> getAllList() {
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
