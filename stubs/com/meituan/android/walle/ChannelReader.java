// Stand-in for Meituan Walle's ChannelReader (the Walle library is not served).
package com.meituan.android.walle;

import java.io.File;

public final class ChannelReader {
    /** The raw channel text stored in the APK Signing Block, or null when there is none. */
    public static String getRaw(File apk) {
        return ApkSigningBlock.readRaw(apk);
    }
}
