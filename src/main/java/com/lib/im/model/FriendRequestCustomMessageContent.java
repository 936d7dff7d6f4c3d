package com.lib.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable payload of FriendRequestCustomMessage: the request action ("add", "accept", "deny"),
 * the sender's uid and nickname, and the request text.
 */
public class FriendRequestCustomMessageContent implements Parcelable {

    private String action;
    private String userId;
    private String userName;
    private String msg;

    public FriendRequestCustomMessageContent(String action, String userId, String userName, String msg) {
        this.action = action;
        this.userId = userId;
        this.userName = userName;
        this.msg = msg;
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return action;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(msg);
    }

    protected FriendRequestCustomMessageContent(Parcel in) {
        action = in.readString();
        userId = in.readString();
        userName = in.readString();
        msg = in.readString();
    }

    public static final Creator<FriendRequestCustomMessageContent> CREATOR = new Creator<FriendRequestCustomMessageContent>() {
        @Override
        public FriendRequestCustomMessageContent createFromParcel(Parcel source) {
            return new FriendRequestCustomMessageContent(source);
        }

        @Override
        public FriendRequestCustomMessageContent[] newArray(int size) {
            return new FriendRequestCustomMessageContent[size];
        }
    };
}
