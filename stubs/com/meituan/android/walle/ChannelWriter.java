// Stand-in for Meituan Walle's ChannelWriter (the Walle library is not served).
package com.meituan.android.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class ChannelWriter {
    /** Stores text as the channel entry of the APK Signing Block, replacing an earlier one. */
    public static void putRaw(File apk, String text) throws IOException, SignatureNotFoundException {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "rw")) {
            ApkSigningBlock block = ApkSigningBlock.read(raf);
            block.pairs.put(ApkSigningBlock.CHANNEL_ID, text.getBytes(StandardCharsets.UTF_8));
            block.write(raf);
        }
    }
}
