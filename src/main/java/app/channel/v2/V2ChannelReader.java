/*
 * Pulls the raw Walle payload out of the running APK, saves it in PrefsStore under
 * KEY_INTACT_INFO, and feeds it to the attribution base class as a PubReferrer. onAttach does the
 * fresh read, the save and the callback. init restores the saved string on later starts, so a
 * referrer can be rebuilt without reading the APK again. createReferrer supplies PubReferrer as
 * the concrete referrer type.
 */
package app.channel.v2;

import android.text.TextUtils;

import com.meituan.android.walle.ChannelReader;

import app.attribution.base.AbstractAttribution;
import app.attribution.parser.PubReferrer;
import app.attribution.referrer.Referrer;
import app.install.config.WalleInfo;
import app.storage.ApkCommentSource;
import app.storage.PrefsStore;
import f.m.feature.loader.log.PLog;

import lib.service.spi.core.annotation.ServiceImpl;

import java.io.File;

@ServiceImpl
public class V2ChannelReader extends AbstractAttribution implements WalleInfo {
    private static final String KEY_INTACT_INFO = "key_v2_intact_info";
    private static final String TAG5 = "Walle";

    @Override
    protected void onAttach() {
        // 获取V2-extra数据
        String apkPath = ApkCommentSource.getApkPath();
        // Each early return here and below leaves the prefs and the referrer untouched: no APK
        // path, a missing file, or an empty payload.
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }
        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }
        String extraInfo = ChannelReader.getRaw(file);
        if(TextUtils.isEmpty(extraInfo)) {
            return;
        }
        // The payload is saved before updateReferrer, so init can rebuild the same referrer on a
        // later start.
        PrefsStore.put(KEY_INTACT_INFO, extraInfo);
        PLog.debug(TAG5, " Save V2 extraInfo = " + extraInfo);

        updateReferrer(extraInfo);
        // The inherited callback is optional; when one is set it receives the inherited referrer
        // field.
        if (callback != null) {
            callback.onReferrer(referrer);
        }
    }

    @Override
    protected void init() {
        // The empty default means nothing has been saved yet, and in that case no referrer is
        // built.
        String referrerString = PrefsStore.get(KEY_INTACT_INFO, "");
        if (!TextUtils.isEmpty(referrerString)) {
            updateReferrer(referrerString);
        }
    }

    @Override
    protected Referrer createReferrer(String referrerString) {
        return new PubReferrer(referrerString);
    }

}
