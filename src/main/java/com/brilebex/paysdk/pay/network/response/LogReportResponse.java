package com.brilebex.paysdk.pay.network.response;


/**
 * Response body of the log report request. Gson fills the fields; only a status of 1 counts as success.
 */
public class LogReportResponse {
    public int status;

    public String msg;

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
