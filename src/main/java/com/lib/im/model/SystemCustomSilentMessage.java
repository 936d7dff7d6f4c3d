/*
 * Carries a silent system message through the IM library as a message content tagged
 * "AL:SystemSilentMsg". Unlike the other custom messages, act and msg sit directly at the top
 * level of the JSON rather than inside a nested content string. The byte[] constructor reads them
 * back and always builds a content object once the JSON parses, even when both keys are missing.
 * Parcel copies write the content, then the user, and the Parcel constructor reads them in that
 * order.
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

@MessageTag(value = "AL:SystemSilentMsg", flag = 16)
public class SystemCustomSilentMessage extends MessageContent {

    /**
     * Null until set, or until a byte[] decode gets past JSON parsing.
     */
    private SystemCustomSilentMessageContent content;


    /**
     * Encodes the optional user and the content's act and msg at the top level as UTF-8 JSON, as
     * the decoder reads them; null is returned only on a charset failure.
     */
    @Override
    public byte[] encode() {
        JSONObject Jobj = new JSONObject();
        try {
            if (this.getJSONUserInfo() != null) {
                Jobj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getContent() != null) {
                // A null act or msg removes its key through put, which the decoder then reads as
                // "".
                Jobj.put("act", this.getContent().getAct());
                Jobj.put("msg", this.getContent().getMsg());
            }

        } catch (JSONException e) {
            // The user entry put before the failure is still encoded.
            RLog.e("SystemCustomSilentMessage", "JSONException " + e.getMessage());
        }

        try {
            return Jobj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("SystemCustomSilentMessage", "UnsupportedEncodingException ", e);
            return null;
        }
    }

    public SystemCustomSilentMessageContent getContent() {
        return content;
    }

    public void setContent(SystemCustomSilentMessageContent content) {
        this.content = content;
    }

    public static final Creator<SystemCustomSilentMessage> CREATOR = new Creator<SystemCustomSilentMessage>() {

        @Override
        public SystemCustomSilentMessage createFromParcel(Parcel source) {
            return new SystemCustomSilentMessage(source);
        }

        @Override
        public SystemCustomSilentMessage[] newArray(int size) {
            return new SystemCustomSilentMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads content first and user second, so the two must stay in
        // step.
        ParcelUtils.writeToParcel(dest, this.getContent());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());

    }

    public SystemCustomSilentMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in, SystemCustomSilentMessageContent.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Null bytes or undecodable text log and return with content null; any JSON object that parses
     * yields a content.
     */
    public SystemCustomSilentMessage(byte[] data) {
        SystemCustomSilentMessageContent cm;

        JSONObject jsonObj = null;

        if (data == null) {
            RLog.e("SystemCustomSilentMessage", "data is null ");
            return;
        }

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            RLog.e("SystemCustomSilentMessage", "UnsupportedEncodingException ", e1);
        }

        if (jsonStr == null) {
            RLog.e("SystemCustomSilentMessage", "jsonStr is null ");
            return;
        }

        try {
            jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                // A non-object "user" throws here, and the catch then skips building the content.
                UserInfo userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"));
                setUserInfo(userInfo);
            }

            // optString returns "" when the key is absent, so {"act":"x"} yields act "x" and msg
            // "".
            String type = jsonObj.optString("act");
            String msg = jsonObj.optString("msg");
            cm = new SystemCustomSilentMessageContent(type, msg);
            setContent(cm);

        } catch (JSONException e) {
            // Reached only on parse failure or a bad "user"; content stays null in both cases.
            RLog.e("SystemCustomSilentMessage", "JSONException " + e.getMessage());
        }
    }
}
