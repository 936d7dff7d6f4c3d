/*
 * Writes and edits channel data stored in an APK, in two formats chosen by a version number:
 * version 1 reads through ZipCommentReader, version 2 through a ChannelParser from
 * ServiceRegistry. Map writes read the stored parameters, merge in the new non-empty values after
 * encoding each with the selected cipher, join the result and write it back. Entity writes overlay
 * four fields of an InstallEntity onto whatever was stored. Versions other than 1 and 2 do
 * nothing, and URL building is handed to ParamCodec after the same cipher selection.
 */
package app.install.manager;

import android.text.TextUtils;
import android.util.Log;

import com.pellerix.feature.channel.entity.InstallEntity;

import app.channel.api.ChannelClient;
import app.channel.api.ChannelInfo;
import app.storage.ParamCodec;
import app.channel.zip.ChannelParser;
import app.channel.zip.ZipCommentReader;
import app.channel.zip2.ChannelCallback;
import app.channel.zip2.ZipCommentWriter;
import f.m.feature.loader.log.PLog;
import app.spi.ServiceRegistry;
import lib.service.spi.core.annotation.ServiceImpl;

import java.util.LinkedHashMap;
import java.util.Map;

@ServiceImpl
public class InstallInfoWriter implements ChannelClient {
    private static final String TAG = "ApkWriter";

    /**
     * Adds or overwrites in oldMap each newMap entry whose key, value and encoded value are all
     * non-empty; an entry failing any check leaves oldMap's value for that key untouched. A null
     * map on either side makes this a no-op. Example: newMap {a="1", b=""} changes only a.
     */
    private void mergeEncoded(Map<String, String> oldMap, Map<String, String> newMap, ChannelInfo encoder) {
        if (oldMap == null || newMap == null) {
            return;
        }

        for (Map.Entry<String, String> entry : newMap.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            String obscured = ParamCodec.encodeValue(entry.getValue(), encoder);
            if (TextUtils.isEmpty(obscured)) {
                continue;
            }
            oldMap.put(entry.getKey(), obscured);
        }
    }

    /**
     * Version 1 removal. Returns true whenever the stored parameters could be read, even when key
     * was absent, and in that case rewrites them unchanged through ChannelCallback; false only for
     * empty arguments or unreadable parameters.
     */
    private boolean removeEntry(String apkPath, String key) {
        if (TextUtils.isEmpty(apkPath) || TextUtils.isEmpty(key)) {
            return false;
        }
        Map<String, String> params = ZipCommentReader.getChannelParams(apkPath, false, null);
        if (params != null && params.containsKey(key)) {
            params.remove(key);
        }
        if (params != null) {
            // Rejoins with the same prefix and separators as writeV1Map, so both produce the same
            // layout.
            String entry = ParamCodec.joinParams(params, "NMTP:", '`', '=');
            ServiceRegistry.get(ChannelCallback.class).accept(apkPath, entry);
            return true;
        }
        return false;
    }

    /**
     * Unlike removeEntry, returns false and writes nothing when the key is not present.
     */
    private boolean removeV2Entry(String apkPath, String key) {
        if (TextUtils.isEmpty(apkPath) || TextUtils.isEmpty(key)) {
            return false;
        }
        final ChannelParser parser = ServiceRegistry.get(ChannelParser.class);
        if (parser == null) {
            return false;
        }
        Map<String, String> params = parser.parseChannelParams(apkPath, false, null);
        if (params == null || !params.containsKey(key)) {
            return false;
        }
        params.remove(key);
        String entry = ParamCodec.joinV2Params(params);
        ServiceRegistry.get(ChannelCallback.class).accept(apkPath, entry);
        return true;
    }

    /**
     * When a comment already exists, it is parsed and only pub, subpub, clickid and deepid are set
     * from entity, so the other fields parsed from the old comment are carried into the rewrite;
     * with no comment, entity is written as is.
     */
    private void writeV1(String apkFile, InstallEntity entity) {
        final String oldInfo = ZipCommentReader.getZipComment(apkFile);
        Log.i("InstallInfoManager", "writeZipComment old = " + oldInfo);
        String newInfo;
        if (!TextUtils.isEmpty(oldInfo)) {
            InstallEntity ip = InstallEntity.parseV1(oldInfo);
            ip.setData(entity.getPub(), entity.getSubpub(), entity.getClickid(), entity.getDeepid());
            newInfo = ip.toV1String();
        } else {
            newInfo = entity.toV1String();
        }
        ZipCommentWriter.writeChannel(apkFile, newInfo);
        PLog.debug(TAG, "writeZipComment new = " + newInfo);
    }

    /**
     * Null or empty params return before the APK is read. The merge loop below matches
     * mergeEncoded, and a new LinkedHashMap is used when nothing is stored, so added keys keep
     * params' iteration order.
     */
    private void writeV1Map(String apkPath, Map<String, String> params, ChannelInfo encoder) {
        if (params == null || params.isEmpty()) {
            return;
        }
        Map<String, String> oldParams = ZipCommentReader.getChannelParams(apkPath, false, null);
        if (oldParams == null) {
            oldParams = new LinkedHashMap<>();
        }
        for (Map.Entry<String, String> en : params.entrySet()) {
            if (TextUtils.isEmpty(en.getKey()) || TextUtils.isEmpty(en.getValue())) {
                continue;
            }
            String obscured = ParamCodec.encodeValue(en.getValue(), encoder);
            if (TextUtils.isEmpty(obscured)) {
                continue;
            }
            oldParams.put(en.getKey(), obscured);
        }
        String entry = ParamCodec.joinParams(oldParams, "NMTP:", '`', '=');
        ZipCommentWriter.writeChannel(apkPath, entry);
    }

    /**
     * Does nothing without a registered ChannelParser, and builds the new string but writes
     * nothing when no ChannelCallback is registered.
     */
    private void writeV2(String apkPath, InstallEntity entity) {
        final ChannelParser parser = ServiceRegistry.get(ChannelParser.class);
        if (parser == null) {
            return;
        }
        final String oldInfo = parser.readComment(apkPath);
        String newInfo = null;
        if (!TextUtils.isEmpty(oldInfo)) {
            InstallEntity ip = InstallEntity.parseV2(oldInfo);
            ip.setData(entity.getPub(), entity.getSubpub(), entity.getClickid(), entity.getDeepid());
            newInfo = ip.toV2String();
        } else {
            newInfo = entity.toV2String();
        }
        ChannelCallback callback = ServiceRegistry.get(ChannelCallback.class);
        if (callback != null) {
            callback.accept(apkPath, newInfo);
        }
    }

    /**
     * Same flow as writeV1Map through the registered parser and callback; it additionally skips
     * the write when the joined string is empty.
     */
    private void writeV2Map(String apkPath, Map<String, String> params, ChannelInfo encoder) {
        if (params == null || params.isEmpty()) {
            return;
        }

        final ChannelParser parser = ServiceRegistry.get(ChannelParser.class);
        if (parser == null) {
            return;
        }

        Map<String, String> oldParams = parser.parseChannelParams(apkPath, false, null);
        if (oldParams == null) {
            oldParams = new LinkedHashMap<>();
        }

        mergeEncoded(oldParams, params, encoder);

        String newInfo = ParamCodec.joinV2Params(oldParams);
        ChannelCallback callback = ServiceRegistry.get(ChannelCallback.class);
        if (callback != null && !TextUtils.isEmpty(newInfo)) {
            callback.accept(apkPath, newInfo);
        }
    }


    @Override
    public void fetchReferrer(int version, String apkPath, Map<String, String> params, boolean encode, ChannelInfo encoder) {
        final ChannelInfo selector = InstallSources.selectCipher(encode, encoder);
        switch (version) {
            case 2:
                writeV2Map(apkPath, params, selector);
                break;
            case 1:
                writeV1Map(apkPath, params, selector);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isValid(int version, String apkPath, String key) {
        switch (version) {
            case 2:
                return removeV2Entry(apkPath, key);
            case 1:
                return removeEntry(apkPath, key);
            default:
                break;
        }
        return false;
    }

    @Override
    public void saveInstall(int version, String apkPath, InstallEntity entity) {
        switch (version) {
            case 2:
                writeV2(apkPath, entity);
                break;
            case 1:
                writeV1(apkPath, entity);
                break;
            default:
                break;
        }
    }

    @Override
    public String buildRequestUrl(String signed, Map<String, String> params, boolean encode, ChannelInfo encoder) {
        // Same cipher selection as fetchReferrer; the URL itself is built by ParamCodec.
        final ChannelInfo selector = InstallSources.selectCipher(encode, encoder);
        return ParamCodec.buildRequestUrl(signed, params, selector);
    }

    @Override
    public String buildSignedUrl(String signed, Map<String, String> params, boolean encode, ChannelInfo encoder) {
        final ChannelInfo selector = InstallSources.selectCipher(encode, encoder);
        return ParamCodec.buildSignedUrl(signed, params, selector);
    }
}
