/*
 * Holds an emotion's type id, name and extra text for CustomEmotionMessage, with getters and
 * setters, and moves the three values through a Parcel.
 */
package com.lib.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomEmotionMessageContent implements Parcelable {
    private int typeId;//表情分类id
    private String emotionName;//表情名
    private String extra;//表情携带额外信息
    public CustomEmotionMessageContent(int typeId, String emotionName, String extra) {
        this.typeId = typeId;
        this.emotionName = emotionName;
        this.extra = extra;
    }

    public String getEmotionName() {
        return emotionName;
    }

    public String getExtra() {
        return extra;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setEmotionName(String emotionName) {
        this.emotionName = emotionName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The values are written as int, string, string; the Parcel constructor reads them in the
        // same order, because a Parcel stores no field names.
        parcel.writeInt(typeId);
        parcel.writeString(emotionName);
        parcel.writeString(extra);
    }

    protected CustomEmotionMessageContent(Parcel in) {
        typeId = in.readInt();
        emotionName = in.readString();
        extra = in.readString();
    }

    /**
     * Parcel readers, including ParcelUtils in CustomEmotionMessage, rebuild instances through
     * this creator and the protected constructor.
     */
    public final static Creator<CustomEmotionMessageContent> CREATOR = new Creator<CustomEmotionMessageContent>() {
        @Override
        public CustomEmotionMessageContent createFromParcel(Parcel source) {
            return new CustomEmotionMessageContent(source);
        }

        @Override
        public CustomEmotionMessageContent[] newArray(int size) {
            return new CustomEmotionMessageContent[size];
        }
    };
}
