/*
 * Carries a friend-request notice through the IM library as a message content tagged
 * "AL:ContactNtf", which the library stores and counts. encode writes JSON in which "content" is a
 * string holding a second JSON object with act, sender_uid, sender_nickname and msg, and the
 * byte[] constructor parses that string a second time. Parcel copies write the content first and
 * the user second, and the Parcel constructor reads them back in that same order. Both decode
 * paths log failures and leave fields unset rather than throwing.
 */
package com.lib.im.model;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "AL:ContactNtf", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class FriendRequestCustomMessage extends MessageContent {

    /**
     * Null until setContent is called, and still null after decoding input that lacks "content" or
     * fails to parse.
     */
    private FriendRequestCustomMessageContent content;

    /**
     * Used by obtain; content and user info start unset.
     */
    protected FriendRequestCustomMessage() {
    }

    /**
     * The returned message is blank, so setContent must run before encode or the "content" key is
     * left out.
     */
    public static FriendRequestCustomMessage obtain() {
        FriendRequestCustomMessage model = new FriendRequestCustomMessage();
        return model;
    }

    /**
     * Serializes the user (only when present) and the content, its JSON as text as the decoder
     * reads it, into UTF-8 JSON. A JSONException is
     * logged and whatever was put so far is still encoded.
     */
    @Override
    public byte[] encode() {
        JSONObject Jobj = new JSONObject();
        try {
            if (this.getJSONUserInfo() != null) {
                Jobj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getContent() != null) {
                // Keys whose getter returns null are dropped by put, so the decoder's optString
                // turns them into "": a null msg comes back as an empty string.
                Jobj.put("content", new JSONObject().put("act", this.getContent().getAction())
                        .put("sender_uid", this.getContent().getUserId()).put("sender_nickname", this.getContent().getUserName())
                        .put("msg", this.getContent().getMsg()).toString());
            }

        } catch (JSONException e) {
            RLog.e("CustomSystemTest", "JSONException " + e.getMessage());
        }

        try {
            // The catch exists only because getBytes(String) declares a checked exception.
            return Jobj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("CustomSystemTest", "UnsupportedEncodingException ", e);
            return null;
        }
    }

    public FriendRequestCustomMessageContent getContent() {
        return content;
    }

    public void setContent(FriendRequestCustomMessageContent content) {
        this.content = content;
    }

    public static final Creator<FriendRequestCustomMessage> CREATOR = new Creator<FriendRequestCustomMessage>() {

        @Override
        public FriendRequestCustomMessage createFromParcel(Parcel source) {
            return new FriendRequestCustomMessage(source);
        }

        @Override
        public FriendRequestCustomMessage[] newArray(int size) {
            return new FriendRequestCustomMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The content-then-user order is the layout the Parcel constructor depends on; swapping
        // one side alone mismatches the fields.
        ParcelUtils.writeToParcel(dest, this.getContent());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());

    }

    public FriendRequestCustomMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in, FriendRequestCustomMessageContent.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Each failure logs and returns early with fields left unset, so a caller always gets an
     * object, possibly without content.
     */
    public FriendRequestCustomMessage(byte[] data) {
        FriendRequestCustomMessageContent cm;

        JSONObject jsonObj = null;

        if (data == null) {
            RLog.e("CustomSystemTest", "data is null ");
            return;
        }

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            RLog.e("CustomSystemTest", "UnsupportedEncodingException ", e1);
        }

        if (jsonStr == null) {
            RLog.e("CustomSystemTest", "jsonStr is null ");
            return;
        }

        try {
            jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                // A "user" value that is not an object throws here, and the catch then skips the
                // content as well.
                UserInfo userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"));
                setUserInfo(userInfo);
            }
            if (jsonObj.has("content")) {
                String cellType = jsonObj.getString("content");
                // Missing inner keys read as "" through optString, so {"act":"add"} yields an
                // empty sender_uid, nickname and msg.
                JSONObject contentInfoJson = new JSONObject(cellType);
                String act = contentInfoJson.optString("act");
                String sender_uid = contentInfoJson.optString("sender_uid");
                String sender_nickname = contentInfoJson.optString("sender_nickname");
                String msg = contentInfoJson.optString("msg");
                cm = new FriendRequestCustomMessageContent(act, sender_uid, sender_nickname, msg);
                setContent(cm);
            }

        } catch (JSONException e) {
            // A failure after the user was set leaves the user in place and the content null.
            RLog.e("CustomSystemTest", "JSONException " + e.getMessage());
        }
    }
}
