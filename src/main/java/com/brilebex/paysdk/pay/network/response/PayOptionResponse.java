package com.brilebex.paysdk.pay.network.response;

import com.brilebex.paysdk.pay.model.PayOptionData;

/**
 * Response body of the pay option request. Gson fills the fields; only a status of 1 counts as success.
 */
public class PayOptionResponse {
    public int status;

    public String msg;

    public PayOptionData data;

    public PayOptionData getData() {
        return data;
    }

    public void setData(PayOptionData data) {
        this.data = data;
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
