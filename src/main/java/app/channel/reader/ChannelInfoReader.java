/*
 * Reads the raw Walle payload stored in an APK and decodes it into a parameter map through
 * ParamCodec. parseChannelParams depends on readComment for the read step and only decodes when
 * that step returns text.
 */
package app.channel.reader;

import android.text.TextUtils;

import com.meituan.android.walle.ChannelReader;

import app.channel.api.ChannelEntry;
import app.channel.zip.ChannelParser;
import app.storage.ParamCodec;

import lib.service.spi.core.annotation.ServiceImpl;

import java.io.File;
import java.util.List;
import java.util.Map;

@ServiceImpl
public class ChannelInfoReader implements ChannelParser {


    @Override
    public String readComment(String packagePath) {
        // An empty or null path returns an empty string without touching the file system.
        if (TextUtils.isEmpty(packagePath)) {
            return "";
        }
        return ChannelReader.getRaw(new File(packagePath));
    }

    @Override
    public Map<String, String> parseChannelParams(String packagePath, boolean preRelease, List<ChannelEntry> channelList) {
        // Both an empty path and an APK with no payload yield null, not an empty map, so callers
        // must handle null.
        if (TextUtils.isEmpty(packagePath)) {
            return null;
        }
        String comment = readComment(packagePath);
        if (!TextUtils.isEmpty(comment)) {
            return ParamCodec.decodeParams(comment, preRelease, channelList);
        }
        return null;
    }
}
