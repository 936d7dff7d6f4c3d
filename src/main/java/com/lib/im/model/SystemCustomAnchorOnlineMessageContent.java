/*
 * Holds the four strings of an anchor-online notice (nickname, room id, head image URL and anchor
 * uid), filled in by the owning message's decoder and copied across processes as a Parcelable. The
 * parcel layout is the four strings in a fixed order that the Parcel constructor reads back in the
 * same order.
 */
package com.lib.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemCustomAnchorOnlineMessageContent implements Parcelable {

    private String nickname;

    private String roomId;

    private String headImgUrl;

    private String anchorUid;

    /**
     * Values are stored as given; the message decoder passes "" rather than null for missing JSON
     * keys.
     */
    public SystemCustomAnchorOnlineMessageContent(String nickname, String roomId, String headImgUrl, String anchorUid) {
        this.nickname = nickname;
        this.roomId = roomId;
        this.headImgUrl = headImgUrl;
        this.anchorUid = anchorUid;
    }

    public String getAnchorUid() {
        return anchorUid;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which the owning message
     * reaches via ParcelUtils.
     */
    public static final Creator<SystemCustomAnchorOnlineMessageContent> CREATOR = new Creator<SystemCustomAnchorOnlineMessageContent>() {

        @Override
        public SystemCustomAnchorOnlineMessageContent createFromParcel(Parcel source) {
            return new SystemCustomAnchorOnlineMessageContent(source);
        }

        @Override
        public SystemCustomAnchorOnlineMessageContent[] newArray(int size) {
            return new SystemCustomAnchorOnlineMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order nickname, roomId, headImgUrl, anchorUid; adding or reordering a field here
        // needs the same change in the Parcel constructor.
        dest.writeString(this.nickname);
        dest.writeString(this.roomId);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.anchorUid);
    }

    /**
     * Reads strings positionally, so it must mirror writeToParcel exactly or values land in the
     * wrong fields.
     */
    protected SystemCustomAnchorOnlineMessageContent(Parcel in) {
        this.nickname = in.readString();
        this.roomId = in.readString();
        this.headImgUrl = in.readString();
        this.anchorUid = in.readString();
    }
}
