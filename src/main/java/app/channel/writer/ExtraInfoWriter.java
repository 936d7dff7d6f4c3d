/*
 * Writes a raw payload string into an APK file through Walle's ChannelWriter. It is the write side
 * of the ChannelReader.getRaw reads used by the channel readers.
 */
package app.channel.writer;

import android.text.TextUtils;

import com.meituan.android.walle.SignatureNotFoundException;
import com.meituan.android.walle.ChannelWriter;

import app.channel.zip2.ChannelCallback;

import lib.service.spi.core.annotation.ServiceImpl;

import java.io.File;
import java.io.IOException;

@ServiceImpl
public class ExtraInfoWriter implements ChannelCallback {

    @Override
    public void accept(String packagePath, String extraInfo) {
        // An empty payload or an empty path skips the write silently.
        if (TextUtils.isEmpty(extraInfo)) {
            return;
        }
        if (TextUtils.isEmpty(packagePath)) {
            return;
        }
        // I/O errors and APKs without the signature block the library needs are only printed, so
        // the caller gets no signal that nothing was written.
        try {
            ChannelWriter.putRaw(new File(packagePath), extraInfo);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SignatureNotFoundException e) {
            e.printStackTrace();
        }
    }

}
