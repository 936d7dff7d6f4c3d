/*
 * Holds the act and msg strings of a silent system message and copies them across processes as a
 * Parcelable, writing act then msg and reading them back in the same order.
 */
package com.lib.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemCustomSilentMessageContent implements Parcelable {

    private String act;
    private String msg;

    /**
     * Stored as given; the message decoder passes "" for absent JSON keys.
     */
    public SystemCustomSilentMessageContent(String act, String msg) {
        this.act = act;
        this.msg = msg;
    }


    public String getAct() {
        return act;
    }

    public String getMsg() {
        return msg;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static final Creator<SystemCustomSilentMessageContent> CREATOR = new Creator<SystemCustomSilentMessageContent>() {

        @Override
        public SystemCustomSilentMessageContent createFromParcel(Parcel source) {
            return new SystemCustomSilentMessageContent(source);
        }

        @Override
        public SystemCustomSilentMessageContent[] newArray(int size) {
            return new SystemCustomSilentMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order act then msg must match the Parcel constructor's reads.
        dest.writeString(this.act);
        dest.writeString(this.msg);
    }

    /**
     * Reads positionally, mirroring writeToParcel; a changed order swaps the two values.
     */
    protected SystemCustomSilentMessageContent(Parcel in) {
        this.act = in.readString();
        this.msg = in.readString();
    }
}
