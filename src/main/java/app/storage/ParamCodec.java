package app.storage;

import android.text.TextUtils;

import app.channel.api.ChannelEntry;
import app.channel.api.ChannelInfo;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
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

    /**
     * Joins the pairs with non-null values as prefix + key=value`key=value.
     */
    public static String join(Map<String, String> params, String prefix, char separator, char keyValueSeparator) {
        StringBuilder sb = new StringBuilder(prefix);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > prefix.length()) {
                sb.append(separator);
            }
            sb.append(entry.getKey()).append(keyValueSeparator).append(entry.getValue());
        }
        return sb.toString();
    }

    public static String joinParams(Map<String, String> params, String prefix, char separator, char keyValueSeparator) {
        return join(params, prefix, separator, keyValueSeparator);
    }

    /**
     * The pairs with non-null values as a flat JSON object, the form decodeParams reads back.
     */
    public static String encode(Map<String, String> params) {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    object.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            return "";
        }
        return object.toString();
    }

    public static String joinV2Params(Map<String, String> params) {
        return encode(params);
    }

    /**
     * The value as the cipher gives it, or unchanged without a cipher.
     */
    public static String encodeValue(String value, ChannelInfo cipher) {
        return cipher == null ? value : cipher.getParam(value);
    }

    /**
     * base?key=value&... with each value passed through the cipher and URL-encoded.
     */
    public static String buildRequestUrl(String base, Map<String, String> params, ChannelInfo cipher) {
        StringBuilder sb = new StringBuilder(base == null ? "" : base);
        if (params == null) {
            return sb.toString();
        }
        char separator = sb.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = encodeValue(entry.getValue(), cipher);
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(value)) {
                continue;
            }
            try {
                sb.append(separator).append(entry.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
            } catch (Exception e) {
                continue;
            }
            separator = '&';
        }
        return sb.toString();
    }

    /**
     * Like buildRequestUrl with the parameters in key order.
     */
    public static String buildSignedUrl(String base, Map<String, String> params, ChannelInfo cipher) {
        return buildRequestUrl(base, params == null ? null : new java.util.TreeMap<>(params), cipher);
    }
}
