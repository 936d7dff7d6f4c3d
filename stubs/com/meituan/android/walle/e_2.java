// Stand-in for Meituan Walle's channel reader (the Walle library is not served); the callers use
// the shortened names e_2.c(File).
package com.meituan.android.walle;

import java.io.File;

public final class e_2 {
    /** The raw channel text stored in the APK Signing Block, or null when there is none. */
    public static String c(File apk) {
        return ApkSigningBlock.readRaw(apk);
    }
}
