/*
 * Holds a system notice's cellType, title and desc, plus a priority and a timestamp kept only in
 * memory. Only the three strings cross a Parcel, in a fixed order that the Parcel constructor
 * reads back.
 */
package com.lib.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemCustomMessageContent implements Parcelable {

    /**
     * Starts at 0 and, not being parcelled, is 0 again on any copy rebuilt from a Parcel.
     */
    private int priority;
    /**
     * Boxed, so it is null until set and null on copies rebuilt from a Parcel.
     */
    private Long timestamp;
    private String cellType;
    private String title;
    private String desc;

    /**
     * Priority and timestamp keep their defaults of 0 and null here.
     */
    public SystemCustomMessageContent(String cellType, String title,
                                      String desc) {
        this.cellType = cellType;
        this.title = title;
        this.desc = desc;
    }


    public String getCellType() {
        return cellType;
    }

    public String getDesc() {
        return desc;
    }

    public int getPriority() {
        return priority;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setCellType(String cellType) {
        this.cellType = cellType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Creator<SystemCustomMessageContent> CREATOR = new Creator<SystemCustomMessageContent>() {

        @Override
        public SystemCustomMessageContent createFromParcel(Parcel source) {
            return new SystemCustomMessageContent(source);
        }

        @Override
        public SystemCustomMessageContent[] newArray(int size) {
            return new SystemCustomMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes cellType, title, desc in that order; priority and timestamp are left out.
        dest.writeString(this.cellType);
        dest.writeString(this.title);
        dest.writeString(this.desc);
    }

    /**
     * Reads positionally in writeToParcel's order; priority ends up 0 and timestamp null.
     */
    protected SystemCustomMessageContent(Parcel in) {
        this.cellType = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
    }
}
