package app.storage;

import android.text.TextUtils;

import app.channel.api.ChannelEntry;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Splits referrer and channel strings into parameters. A referrer may arrive URL-encoded
 * (utm_source%3Dx%26utm_campaign%3Dy); such text is decoded before it is split.
 */
public class ParamCodec {

    public static boolean isEncoded(String text) {
        return !TextUtils.isEmpty(text) && text.matches("(?s).*%[0-9a-fA-F]{2}.*");
    }

    public static String decode(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Splits text at separator into pairs and each pair at its first keyValueSeparator. Returns
     * null when no pair was found.
     */
    public static Map<String, String> parseParams(String text, char separator, char keyValueSeparator,
                                                  boolean isBaseOnly, List<ChannelEntry> sources) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : text.split(java.util.regex.Pattern.quote(String.valueOf(separator)))) {
            int index = pair.indexOf(keyValueSeparator);
            if (index <= 0) {
                continue;
            }
            String key = pair.substring(0, index).trim();
            params.put(key, pair.substring(index + 1).trim());
        }
        return params.isEmpty() ? null : params;
    }

    /**
     * Reads a flat JSON object into parameters; returns null when the text is not a JSON object.
     */
    public static Map<String, String> parseJsonParams(String json, boolean isBaseOnly, List<ChannelEntry> sources) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> params = new LinkedHashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, object.optString(key));
            }
            return params.isEmpty() ? null : params;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads a channel comment: a JSON object, or NMTP-style pairs (pub=a`subpub=b).
     */
    public static Map<String, String> decodeParams(String comment, boolean isBaseOnly, List<ChannelEntry> sources) {
        if (TextUtils.isEmpty(comment)) {
            return null;
        }
        String text = comment.trim();
        if (text.startsWith("{")) {
            return parseJsonParams(text, isBaseOnly, sources);
        }
        text = text.replace("NMTP:", "");
        return parseParams(text, '`', '=', isBaseOnly, sources);
    }
}
