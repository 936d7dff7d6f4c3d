package app.channel.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text of UTF-8 strings, without line breaks. Null stays null.
 */
public class Base64Codec {
    public static String encode(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return text == null ? null : new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
