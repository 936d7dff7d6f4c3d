/*
 * Defines an IM message whose content carries a single user id, and converts it to and from two
 * forms. encode writes the sender info and the content as UTF-8 JSON, and the byte[] constructor
 * reads that JSON back. writeToParcel and the Parcel constructor move the same two fields through
 * a Parcel. CustomBlackMessageContent holds the id and is rebuilt from the content object when
 * decoding.
 */
package com.lib.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "AL:BlackMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomBlackMessage extends MessageContent {
    //消息内容
    private CustomBlackMessageContent content;

    public CustomBlackMessage(CustomBlackMessageContent content) {
        this.content = content;
    }

    //将消息内容转换为JSONObject，内容为空时返回null
    private JSONObject getJsonContent() {
        // Only the userId key is written, and it is the only key the byte[] constructor reads from
        // the content object.
        if (content != null) {
            JSONObject contentJson = new JSONObject();
            try {
                contentJson.put("userId", content.getUserId());
            } catch (JSONException e) {
                RLog.e("MessageContent", "JSONException " + e.getMessage());
            }
            return contentJson;
        }
        return null;
    }

    //将消息的属性通过JSONObject的方式进行encode
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // The user key is added only when user info is set, so decoding such a message makes
            // no setUserInfo call.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            // putOpt skips a null value, so a null content gives no content key; with no user
            // either, the result is {}.
            jsonObj.putOpt("content", getJsonContent());
        } catch (JSONException e) {
            RLog.e("CustomEmotionMessage", "JSONException " + e.getMessage());
        }
        try {
            // Example: content with userId "42" and no user gives {"content":{"userId":"42"}} as
            // UTF-8 bytes. The method returns null only when UTF-8 is rejected.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("CustomEmotionMessage", "UnsupportedEncodingException ", e);
        }
        return null;
    }

    public CustomBlackMessageContent getContent() {
        return content;
    }

    public void setContent(CustomBlackMessageContent content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Content is written before user info, and the Parcel constructor reads them in that same
        // order; swapping either side would read the wrong types.
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    public static final Parcelable.Creator<CustomBlackMessage> CREATOR = new Parcelable.Creator<CustomBlackMessage>() {

        @Override
        public CustomBlackMessage createFromParcel(Parcel source) {
            return new CustomBlackMessage(source);
        }

        @Override
        public CustomBlackMessage[] newArray(int size) {
            return new CustomBlackMessage[size];
        }
    };

    public CustomBlackMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in, CustomBlackMessageContent.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    //从UTF-8编码的JSON数据解码消息
    public CustomBlackMessage(byte[] data) {
        String jsonStr = null;


        // A null array leaves both content and user info unset.
        if (data == null) {
            RLog.e("CustomEmotionMessage", "data is null ");
            return;
        }

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("CustomEmotionMessage", "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            RLog.e("CustomEmotionMessage", "jsonStr is null ");
            return;
        }

        // Fields are set as they are parsed, so if the content value is not an object, the user
        // info set just before it is kept.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("content")) {
                JSONObject contentObj = jsonObj.getJSONObject("content");
                // optString gives an empty string when userId is missing, so a content object
                // without it still yields a content with an empty id.
                String userId = contentObj.optString("userId");
                setContent(new CustomBlackMessageContent(userId));
            }
        } catch (JSONException e) {
            RLog.e("CustomEmotionMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
