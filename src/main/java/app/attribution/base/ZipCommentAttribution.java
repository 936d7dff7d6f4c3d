/*
 * Turns the APK's zip comment into an NmtpReferrer and keeps the text in PrefsStore under
 * KEY_INTACT_INFO. The constructor restores the saved text, so getReferrer can answer before any
 * receiver is set. setCallback then re-reads the comment from the APK, saves it and rebuilds the
 * referrer if the text changed. It then notifies the receiver.
 */
package app.attribution.base;

import android.text.TextUtils;

import app.attribution.parser.NmtpReferrer;
import app.attribution.referrer.AbstractReferrer;
import app.attribution.referrer.AttributionSource;
import app.attribution.referrer.Referrer;
import app.channel.api.ReferrerReceiver;
import app.channel.zip.ZipCommentReader;
import app.storage.ApkCommentSource;
import app.storage.PrefsStore;
import f.m.feature.loader.log.PLog;

public class ZipCommentAttribution implements AttributionSource {
    private static final String TAG = "ZipComment";
    public static final String KEY_INTACT_INFO = "key_v1_intact_info";

    private AbstractReferrer referrer = null;
    private ReferrerReceiver callback = null;

    public ZipCommentAttribution() {
        restoreComment();
    }

    private void saveComment() {
        String path = ApkCommentSource.getApkPath();
        // An empty APK path or an empty comment leaves the stored text and the restored referrer
        // as they are, and the receiver is not called.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        String channel = ZipCommentReader.getZipComment(path);
        if (TextUtils.isEmpty(channel)) {
            return;
        }

        PrefsStore.putString(KEY_INTACT_INFO, channel);
        PLog.debug(TAG, " Save V1 comment = " + channel);

        updateComment(channel);

        // The receiver is called on every setCallback that reads a non-empty comment, even when
        // the referrer is unchanged from the restored one.
        if (callback != null && referrer != null) {
            callback.onReferrer(referrer);
        }
    }

    private void restoreComment() {
        String result = PrefsStore.getString(KEY_INTACT_INFO, "");
        if (!TextUtils.isEmpty(result)) {
            updateComment(result);
        }
    }

    private void updateComment(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return;
        }

        if (referrer != null && channel.equalsIgnoreCase(referrer.getReferrerUrl())) {
            return;
        }

        referrer = new NmtpReferrer(channel);
    }

    @Override
    public Referrer getReferrer() {
        return referrer;
    }

    @Override
    public void setCallback(ReferrerReceiver callback) {
        this.callback = callback;
        saveComment();
    }
}
