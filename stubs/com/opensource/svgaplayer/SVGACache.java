// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGACache (not served): the cache key of a source.
package com.opensource.svgaplayer;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class SVGACache {

    private SVGACache() {
    }

    public static String buildCacheKey(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return Integer.toHexString(str.hashCode());
        }
    }
}
