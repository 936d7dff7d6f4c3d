// Stand-in for Meituan Walle's APK signing block access (the Walle library is not served): finds the
// APK Signing Block before the central directory and reads or rewrites its id-value pairs.
package com.meituan.android.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class ApkSigningBlock {
    static final int CHANNEL_ID = 0x71777777;
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    final long blockStart;
    final long centralDirOffset;
    final long eocdOffset;
    final Map<Integer, byte[]> pairs = new LinkedHashMap<>();

    private ApkSigningBlock(long blockStart, long centralDirOffset, long eocdOffset) {
        this.blockStart = blockStart;
        this.centralDirOffset = centralDirOffset;
        this.eocdOffset = eocdOffset;
    }

    static ApkSigningBlock read(RandomAccessFile raf) throws IOException, SignatureNotFoundException {
        long eocd = findEocd(raf);
        long cdOffset = readInt(raf, eocd + 16) & 0xffffffffL;
        if (cdOffset < 32) {
            throw new SignatureNotFoundException("no APK Signing Block");
        }
        byte[] footer = new byte[24];
        raf.seek(cdOffset - 24);
        raf.readFully(footer);
        ByteBuffer fb = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
        long size = fb.getLong(0);
        for (int i = 0; i < 16; i++) {
            if (footer[8 + i] != MAGIC[i]) {
                throw new SignatureNotFoundException("no APK Signing Block");
            }
        }
        long start = cdOffset - size - 8;
        ApkSigningBlock block = new ApkSigningBlock(start, cdOffset, eocd);
        byte[] body = new byte[(int) (size - 24)];
        raf.seek(start + 8);
        raf.readFully(body);
        ByteBuffer bb = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
        while (bb.remaining() >= 12) {
            int len = (int) bb.getLong();
            int id = bb.getInt();
            byte[] value = new byte[len - 4];
            bb.get(value);
            block.pairs.put(id, value);
        }
        return block;
    }

    /** Rewrites the file with this block's pairs, moving the central directory after it. */
    void write(RandomAccessFile raf) throws IOException {
        int pairsSize = 0;
        for (byte[] v : pairs.values()) {
            pairsSize += 12 + v.length;
        }
        long size = pairsSize + 24;
        ByteBuffer out = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        out.putLong(size);
        for (Map.Entry<Integer, byte[]> e : pairs.entrySet()) {
            out.putLong(e.getValue().length + 4);
            out.putInt(e.getKey());
            out.put(e.getValue());
        }
        out.putLong(size);
        out.put(MAGIC);
        byte[] tail = new byte[(int) (raf.length() - centralDirOffset)];
        raf.seek(centralDirOffset);
        raf.readFully(tail);
        long newCdOffset = blockStart + out.capacity();
        ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN)
                .putInt((int) (eocdOffset - centralDirOffset + 16), (int) newCdOffset);
        raf.seek(blockStart);
        raf.write(out.array());
        raf.write(tail);
        raf.setLength(newCdOffset + tail.length);
    }

    private static long findEocd(RandomAccessFile raf) throws IOException, SignatureNotFoundException {
        long length = raf.length();
        for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xffff); pos--) {
            if (readInt(raf, pos) == 0x06054b50) {
                return pos;
            }
        }
        throw new SignatureNotFoundException("not a zip file");
    }

    private static int readInt(RandomAccessFile raf, long pos) throws IOException {
        byte[] b = new byte[4];
        raf.seek(pos);
        raf.readFully(b);
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    static String readRaw(File apk) {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            byte[] value = read(raf).pairs.get(CHANNEL_ID);
            return value == null ? null : new String(value, StandardCharsets.UTF_8);
        } catch (IOException | SignatureNotFoundException e) {
            return null;
        }
    }
}
