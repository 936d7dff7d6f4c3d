/*
 * Carries an anchor-online notice through the IM library as a message content tagged
 * "AL:LiveNotifyMsg", which the library stores and counts. encode nests the anchor's nickname,
 * room_id, headimgurl and anchor_uid in a JSON object and stores that object as a string under
 * "content". The byte[] constructor reads the string back and parses it a second time into a
 * SystemCustomAnchorOnlineMessageContent. Parcel copies write the content, then the user, and the
 * Parcel constructor reads them in that order.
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

@MessageTag(value = "AL:LiveNotifyMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SystemCustomAnchorOnlineMessage extends MessageContent {

    /**
     * Null unless set directly or decoded from a "content" entry.
     */
    private SystemCustomAnchorOnlineMessageContent content;


    @Override
    public byte[] encode() {
        // Built step by step, so a JSONException midway still leaves the entries already put, and
        // those are what get encoded.
        JSONObject Jobj = new JSONObject();
        try {
            if (this.getJSONUserInfo() != null) {
                Jobj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getContent() != null) {
                // Serializing the inner object to text gives the wire shape
                // {"content":"{\"nickname\":...}"}; a null getter drops its key, which decodes
                // later as "".
                Jobj.put("content", new JSONObject().put("nickname", this.getContent().getNickname())
                        .put("room_id", this.getContent().getRoomId()).put("headimgurl", this.getContent().getHeadImgUrl())
                        .put("anchor_uid", this.getContent().getAnchorUid()).toString());
            }

        } catch (JSONException e) {
            RLog.e("SystemCustomAnchorOnlineMessage", "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 matches the charset the byte[] constructor decodes with.
            return Jobj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("SystemCustomAnchorOnlineMessage", "UnsupportedEncodingException ", e);
            return null;
        }
    }

    public SystemCustomAnchorOnlineMessageContent getContent() {
        return content;
    }

    public void setContent(SystemCustomAnchorOnlineMessageContent content) {
        this.content = content;
    }

    public static final Creator<SystemCustomAnchorOnlineMessage> CREATOR = new Creator<SystemCustomAnchorOnlineMessage>() {

        @Override
        public SystemCustomAnchorOnlineMessage createFromParcel(Parcel source) {
            return new SystemCustomAnchorOnlineMessage(source);
        }

        @Override
        public SystemCustomAnchorOnlineMessage[] newArray(int size) {
            return new SystemCustomAnchorOnlineMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads content first and user second, so this order must stay in
        // step with it.
        ParcelUtils.writeToParcel(dest, this.getContent());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());

    }

    public SystemCustomAnchorOnlineMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in, SystemCustomAnchorOnlineMessageContent.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Null bytes or a failed decode log and return, leaving content and user null.
     */
    public SystemCustomAnchorOnlineMessage(byte[] data) {
        SystemCustomAnchorOnlineMessageContent cm;

        JSONObject jsonObj = null;

        if (data == null) {
            RLog.e("SystemCustomAnchorOnlineMessage", "data is null ");
            return;
        }

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            RLog.e("SystemCustomAnchorOnlineMessage", "UnsupportedEncodingException ", e1);
        }

        if (jsonStr == null) {
            RLog.e("SystemCustomAnchorOnlineMessage", "jsonStr is null ");
            return;
        }

        try {
            jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                // A non-object "user" throws and, through the shared catch, also stops the content
                // from being read.
                UserInfo userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"));
                setUserInfo(userInfo);
            }
            if (jsonObj.has("content")) {
                String cellType = jsonObj.getString("content");
                // optString gives "" for absent keys, so {"nickname":"A"} yields an empty roomId,
                // headImgUrl and anchorUid.
                JSONObject contentInfoJson = new JSONObject(cellType);
                String nickname = contentInfoJson.optString("nickname");
                String roomId = contentInfoJson.optString("room_id");
                String headImgUrl = contentInfoJson.optString("headimgurl");
                String anchorUid = contentInfoJson.optString("anchor_uid");
                cm = new SystemCustomAnchorOnlineMessageContent(nickname,roomId,headImgUrl,anchorUid);
                setContent(cm);
            }

        } catch (JSONException e) {
            // Whatever was set before the failure stays; later fields stay null.
            RLog.e("SystemCustomAnchorOnlineMessage", "JSONException " + e.getMessage());
        }
    }
}
