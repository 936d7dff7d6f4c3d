/*
 * Reads the comment stored at the end of a zip archive, such as an APK, and splits it into
 * parameters. On API 19 and above getZipComment asks ZipFile for the comment. On older versions it
 * reads the file's last 8 KB, and findComment scans them backwards for the
 * end-of-central-directory record. getChannelParams strips the NMTP: prefix and splits the text on
 * backticks and equals signs.
 */
package app.channel.zip;

import android.os.Build;
import android.text.TextUtils;

import app.attribution.referrer.ReferrerParams;
import app.channel.api.ChannelEntry;
import app.storage.ParamCodec;
import f.m.feature.loader.log.PLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

public class ZipCommentReader {
    private static final String TAG = "ZipCommentReader";

    private static String readCommentFromFile(String path) {
        String result = null;
        FileInputStream fi = null;

        try {
            File f = new File(path);
            // The buffer holds 8192 bytes, or the whole file when the file is shorter.
            int len = (int)f.length();

            fi = new FileInputStream(f);

            int fch_size = 1024*8;
            if (len < fch_size)
                fch_size = len;
            byte[] fch = new byte[fch_size];

            // Skipping len minus the buffer size lands on the final chunk, where the record and
            // comment sit. One read may return fewer bytes, so findComment is given the count
            // actually read.
            fi.skip(len-fch_size);
            int rd_size = fi.read(fch);
            if (rd_size > 0)
            {
                result = findComment(fch, rd_size);
            }
            fi.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != fi) {
                    fi.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    // Scans the buffer backwards for the end-of-central-directory signature and returns the comment after it.
    private static String findComment(byte[] fch, int length) {
        byte[] sign_bytes = { 0x50, 0x4b, 0x05, 0x06 };
        int rd_size = Math.min(fch.length, length);
        // For a 100-byte read the first index checked is 100 - 4 - 22 = 74. Moving downwards means
        // the signature nearest the end is found first.
        int go_back = rd_size - 4 - 22;

        for (int i = go_back; i >= 0; --i)
        {
            boolean found = true;
            for (int j = 0; j < 4; ++j)
            {
                if (fch[i+j] != sign_bytes[j])
                {
                    found = false;
                    break;
                }
            }
            if (found)
            {
                // The comment length is a little-endian 16-bit value at offset 20 of the record;
                // bytes 0x10 then 0x01 give 16 + 1 × 256 = 272.
                int comment_len = (fch[i+20] & 0xff) + (fch[i+21] & 0xff) * 256;
                int chbuf_len = rd_size - i - 22;
                PLog.info(TAG, "ZIP comment found at buffer position "
                        + (i+22) + " with len=" + comment_len + ", good!");
                if (comment_len != chbuf_len)
                    PLog.info("ChannelParser", "WARNING! ZIP comment size mismatch: "
                            + "directory says len is " + comment_len
                            + ", but file ends after " + chbuf_len + " bytes!");

                // Taking the smaller length keeps the String constructor inside the buffer; the
                // bytes are decoded with the platform default charset.
                return new String(fch, i+22, Math.min(comment_len, chbuf_len));
            }
        }
        // Also reached when fewer than 26 bytes were read, since the loop then never runs.
        PLog.warn(TAG, "ERROR! ZIP comment NOT found!");
        return null;
    }

    public static String getZipComment(String path) {
        // API 19 and above read the comment through ZipFile.
        String charsetName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ZipFile zipFile = null;

            try {
                zipFile = new ZipFile(new File(path));
                // This branch leaves the empty string on failure, while the older branch returns
                // null; callers use TextUtils.isEmpty, which treats both alike.
                charsetName = zipFile.getComment();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (null != zipFile) {
                        zipFile.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Older versions scan the end of the file for the comment.
            charsetName = readCommentFromFile(path);
        }

        PLog.debug(TAG, "comment = " + charsetName);

        return charsetName;
    }

    public static Map<String, String> getChannelParams(String path, boolean isBaseOnly, List<ChannelEntry> confluxSources) {
        String comment = getZipComment(path);
        String encoded;

        if (!TextUtils.isEmpty(comment)) {
            encoded = comment;

            if (encoded.startsWith(ReferrerParams.NMTP_PREFIX)) {
                encoded = encoded.replace(ReferrerParams.NMTP_PREFIX, "");
            }

            return ParamCodec.parseParams(encoded, ReferrerParams.ALT_SEPARATOR, ReferrerParams.EQUALS_SEPARATOR, isBaseOnly, confluxSources);
        }

        // A missing or empty comment gives null rather than an empty map.
        return null;
    }
}
