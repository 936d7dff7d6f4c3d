package app.util2;

import app.lib.common.env.util.GzipUtils;

import java.io.UnsupportedEncodingException;

public class ByteUtils {

    /**
     * Text of a gzip-encoded body; null when it does not inflate.
     */
    public static String decode(byte[] gzipped, String charset) {
        byte[] bytes = GzipUtils.decompress(gzipped);
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
