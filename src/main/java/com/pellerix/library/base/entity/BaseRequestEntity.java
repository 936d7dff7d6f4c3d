/*
 * Generic wrapper for an interface response that carries a payload of type T alongside the status,
 * message, AB tag and paging value.
 */
package com.pellerix.library.base.entity;

/**
 * 接口返回的数据的统一格式
 * status	状态码：1：请求成功
 * msg	提示信息
 * data	返回数据
 * next	分页标签
 * abtag	AB测试标志
 */

public class BaseRequestEntity<T> {
    /**
     * 1：请求成功
     */
    private int status;

    private String msg;

    private String abtag;

    private T data;

    /**
     * Stays 0 when the response gives no paging value.
     */
    private int next;

    public String getAbtag() {
        return abtag;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getNext() {
        return next;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only status 1 counts; an unset status is 0, and 0 or 2 both return false.
     */
    public boolean isSuccess() {
        return status == 1;
    }

    public void setAbtag(String abtag) {
        this.abtag = abtag;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * next is left out of this string, so two responses differing only in paging print alike.
     */
    @Override
    public String toString() {
        return "BaseRequestEntity{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", abtag='" + abtag + '\'' +
                ", data=" + data +
                '}';
    }
}
