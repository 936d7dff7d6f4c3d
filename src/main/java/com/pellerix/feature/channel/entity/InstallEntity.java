/*
 * Holds four install attribution values and converts them to and from two referrer string formats.
 * parseV1 and parseV2 build an entity through NmtpReferrer and PubReferrer, taking pub from the
 * source and subpub from the campaign. toV1String and toV2String write the four values back out
 * through ParamCodec. The KEY_ constants serve as Gson field names, map keys and getByKey lookups,
 * so renaming one changes all three. setData merges new values into an existing entity.
 */
package com.pellerix.feature.channel.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import app.storage.ParamCodec;
import app.attribution.parser.NmtpReferrer;
import app.attribution.parser.PubReferrer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InstallEntity implements Serializable {

    /**
     * 渠道ID
     */
    @SerializedName(KEY_PUB)
    private String pub;
    @SerializedName(KEY_SUB_PUB)
    private String subpub;
    /**
     * 渠道点击事件ID
     */
    @SerializedName(KEY_CLICK_ID)
    private String clickid;
    @SerializedName(KEY_DEEP_ID)
    private String deepid;

    public static final String KEY_PUB = "pub";
    public static final String KEY_SUB_PUB = "subpub";
    public static final String KEY_CLICK_ID = "clickid";
    public static final String KEY_DEEP_ID = "deepid";
    private static final long serialVersionUID = -2622816596196686670L;

    public InstallEntity(String pub, String subpub, String clickid, String deepid) {
        this.pub = pub;
        this.subpub = subpub;
        this.clickid = clickid;
        this.deepid = deepid;
    }

    public static InstallEntity parseV1(String referrer) {
        NmtpReferrer nmtpreferrer = new NmtpReferrer(referrer);
        // clickid and deepid are looked up by the same key names that toV1String writes, so a
        // round trip keeps all four values in their fields.
        InstallEntity installEntity = new InstallEntity(nmtpreferrer.getSource(), nmtpreferrer.getCampaign(), nmtpreferrer.get(KEY_CLICK_ID), nmtpreferrer.get(KEY_DEEP_ID));
        if (TextUtils.isEmpty(nmtpreferrer.getSource())) {
        }
        Log.i("InstallInfoManager", "origin parseV1 installEntity" + installEntity.toString());
        return installEntity;
    }

    public static InstallEntity parseV2(String referrer) {
        PubReferrer pubReferrer = new PubReferrer(referrer);
        InstallEntity installEntity = new InstallEntity(pubReferrer.getSource(), pubReferrer.getCampaign(), pubReferrer.get(KEY_CLICK_ID), pubReferrer.get(InstallEntity.KEY_DEEP_ID));
        if (TextUtils.isEmpty(pubReferrer.getSource())) {
        }
        Log.i("InstallInfoManager", "origin parseV2 installEntity" + installEntity.toString());
        return installEntity;

    }

    /**
     * An unknown key returns an empty string, whereas a known key whose field is unset returns
     * null.
     */
    public String getByKey(String key) {
        if (KEY_PUB.equals(key)) {
            return pub;
        }
        if (KEY_SUB_PUB.equals(key)) {
            return subpub;
        }
        if (KEY_CLICK_ID.equals(key)) {
            return clickid;
        }
        if (KEY_DEEP_ID.equals(key)) {
            return deepid;
        }
        return "";
    }

    public String getClickid() {
        return clickid;
    }

    public String getDeepid() {
        return deepid;
    }

    public String getPub() {
        return pub;
    }

    public String getSubpub() {
        return subpub;
    }

    public void setClickid(String clickid) {
        this.clickid = clickid;
    }

    public void setData(String pub, String subpub, String clickid, String deepid) {
        // Only non-empty values overwrite, so earlier values survive a merge. For example,
        // setData(null, "a", "", "b") updates only subpub and deepid.
        if (!TextUtils.isEmpty(pub)) {
            setPub(pub);
        }
        if (!TextUtils.isEmpty(subpub)) {
            setSubpub(subpub);
        }
        if (!TextUtils.isEmpty(clickid)) {
            setClickid(clickid);
        }
        if (!TextUtils.isEmpty(deepid)) {
            setDeepid(deepid);
        }

    }

    public void setDeepid(String deepid) {
        this.deepid = deepid;
    }

    public void setPub(String pub) {
        this.pub = pub;
    }

    public void setSubpub(String subpub) {
        this.subpub = subpub;
    }

    public String toV1String() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_PUB, getPub());
        map.put(KEY_SUB_PUB, getSubpub());
        map.put(KEY_CLICK_ID, getClickid());
        map.put(KEY_DEEP_ID, getDeepid());
        // V1 form: the four pairs go to ParamCodec.join with the "NMTP:" prefix and the backtick
        // and '=' characters as separators. Null fields are passed through as map values.
        return ParamCodec.join(map, "NMTP:", '`', '=');
    }

    public String toV2String() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_PUB, getPub());
        map.put(KEY_SUB_PUB, getSubpub());
        map.put(KEY_CLICK_ID, getClickid());
        map.put(KEY_DEEP_ID, getDeepid());
        // V2 form leaves the whole encoding of the same four keys to ParamCodec.encode.
        return ParamCodec.encode(map);

    }

}
