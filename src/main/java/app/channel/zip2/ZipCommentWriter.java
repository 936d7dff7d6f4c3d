/*
 * Replaces the comment at the end of a ZIP (APK) file with a channel string. writeChannel reads
 * the current comment first, because its byte length locates the comment-length field.
 * writeZipComment then overwrites the file from that field onward.
 */
package app.channel.zip2;

import android.text.TextUtils;

import app.channel.zip.ZipCommentReader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ZipCommentWriter {
    private static final String CHARSET = "utf-8";

    /**
     * Example: 300 becomes the bytes 0x2C, 0x01, low byte first as ZIP length fields require.
     */
    private static byte[] toLittleEndianBytes(short value) {
        ByteBuffer buf = ByteBuffer.allocate(2);

        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putShort(value);
        buf.flip();

        return buf.array();
    }

    public static void writeChannel(String apkPath, String channelDetailString) {
        if (TextUtils.isEmpty(apkPath)) return;
        if (TextUtils.isEmpty(channelDetailString)) return;

        String oldComment = ZipCommentReader.getZipComment(apkPath);

        writeZipComment(new File(apkPath), channelDetailString, oldComment);
    }

    private static void writeZipComment(File apk, String chanelDetailString, String oldComment) {
        if (TextUtils.isEmpty(chanelDetailString)) return;
        try {

            byte[] bytes = chanelDetailString.getBytes(CHARSET);

            // The length is written as a signed short, so anything above 32767 bytes would wrap
            // negative and is rejected instead.
            if (bytes.length > 32767) {
                throw new IllegalStateException("Zip comment length > 32767.");
            }

            // Example: a 1,000-byte file with a 10-byte old comment seeks to 988, the two-byte
            // length field; a 20-byte new comment then makes the file end at 1,010.
            int offset = 0;
            if (!TextUtils.isEmpty(oldComment)) {
                offset = oldComment.getBytes(CHARSET).length;
            }

            //Open file for writing.
            RandomAccessFile raf = new RandomAccessFile(apk, "rw");
            try {

            //Move to the start of the Zip comment length field.
            raf.seek(apk.length() - offset - 2);

            //Write the length of the comment as two bytes.
            raf.write(toLittleEndianBytes((short) bytes.length));

            //Write the comment.
            raf.write(bytes);

            //Drop any bytes left over from a longer previous comment.
            raf.setLength(raf.getFilePointer());
            } finally {
            raf.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
