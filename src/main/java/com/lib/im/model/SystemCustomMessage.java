/*
 * Carries a system notice through the IM library as a message content tagged "AL:SystemMsg", which
 * the library stores and counts. encode stores the content's cellType, title and desc as a JSON
 * object turned into text under "content", beside an optional "user". The byte[] constructor
 * undoes this by reading "content" as a string and parsing it again. Parcel copies write the
 * content, then the user, and the Parcel constructor reads them in that order.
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

@MessageTag(value = "AL:SystemMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SystemCustomMessage extends MessageContent {

    /**
     * Null until set or decoded; only cellType, title and desc travel through encode.
     */
    private SystemCustomMessageContent content;


    /**
     * Produces UTF-8 JSON with an optional "user" and a "content" entry, the content's JSON as
     * text as the decoder reads it. The null return covers only a charset failure.
     */
    @Override
    public byte[] encode() {
        JSONObject Jobj = new JSONObject();
        try {
            if (this.getJSONUserInfo() != null) {
                Jobj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getContent() != null) {
                // Priority and timestamp of the content are not written, so they do not survive an
                // encode and decode round trip.
                Jobj.put("content", new JSONObject().put("cellType", this.getContent().getCellType())
                        .put("title", this.getContent().getTitle()).put("desc", this.getContent().getDesc()).toString());
            }

        } catch (JSONException e) {
            // Entries put before the failure are still encoded below.
            RLog.e("SystemCustomMessage", "JSONException " + e.getMessage());
        }

        try {
            return Jobj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("SystemCustomMessage", "UnsupportedEncodingException ", e);
            return null;
        }
    }

    public SystemCustomMessageContent getContent() {
        return content;
    }

    public void setContent(SystemCustomMessageContent content) {
        this.content = content;
    }

    public static final Creator<SystemCustomMessage> CREATOR = new Creator<SystemCustomMessage>() {

        @Override
        public SystemCustomMessage createFromParcel(Parcel source) {
            return new SystemCustomMessage(source);
        }

        @Override
        public SystemCustomMessage[] newArray(int size) {
            return new SystemCustomMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order content then user must match the Parcel constructor's reads.
        ParcelUtils.writeToParcel(dest, this.getContent());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());

    }

    public SystemCustomMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in, SystemCustomMessageContent.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Logs and returns early on null bytes or a failed decode, leaving content and user null.
     */
    public SystemCustomMessage(byte[] data) {
        SystemCustomMessageContent cm;

        JSONObject jsonObj = null;

        if (data == null) {
            RLog.e("SystemCustomMessage", "data is null ");
            return;
        }

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            RLog.e("SystemCustomMessage", "UnsupportedEncodingException ", e1);
        }

        if (jsonStr == null) {
            RLog.e("SystemCustomMessage", "jsonStr is null ");
            return;
        }

        try {
            jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                // If "user" is not an object the exception also skips the content block.
                UserInfo userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"));
                setUserInfo(userInfo);
            }
            if (jsonObj.has("content")) {
                // The local is named cellType but holds the whole "content" string, which is
                // parsed as JSON on the next line.
                String cellType = jsonObj.getString("content");
                JSONObject contentInfoJson = new JSONObject(cellType);
                // optString yields "" for missing keys, so {"title":"T"} gives cellType "" and
                // desc "".
                String celltype = contentInfoJson.optString("cellType");
                String title = contentInfoJson.optString("title");
                String desc = contentInfoJson.optString("desc");
                cm = new SystemCustomMessageContent(celltype, title, desc);
                setContent(cm);
            }

        } catch (JSONException e) {
            RLog.e("SystemCustomMessage", "JSONException " + e.getMessage());
        }
    }
}
