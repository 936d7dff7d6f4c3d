/*
 * Holds one user id string for CustomBlackMessage and moves it through a Parcel.
 */
package com.lib.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomBlackMessageContent implements Parcelable {
    private String userId;//被拉入黑名单用户ID

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public CustomBlackMessageContent(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This single string is read back by the Parcel constructor, and a null id comes back as
        // null.
        parcel.writeString(userId);
    }

    protected CustomBlackMessageContent(Parcel in) {
        userId = in.readString();
    }

    /**
     * Parcel readers, including ParcelUtils in CustomBlackMessage, rebuild instances through this
     * creator and the protected constructor.
     */
    public final static Creator<CustomBlackMessageContent> CREATOR = new Creator<CustomBlackMessageContent>() {
        @Override
        public CustomBlackMessageContent createFromParcel(Parcel source) {
            return new CustomBlackMessageContent(source);
        }

        @Override
        public CustomBlackMessageContent[] newArray(int size) {
            return new CustomBlackMessageContent[size];
        }
    };
}
