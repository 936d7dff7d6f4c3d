/*
 * Combines several optional attribution readers into one AttributionSource, choosing which ones to
 * build from InstallConfig once, at construction. getReferrer walks the built readers in a fixed
 * priority and returns the first usable referrer, with pickInfo deciding what counts as usable.
 * setCallback hands one receiver to every reader that was built, while onReferrerParsed forwards
 * raw referrer strings to the GP referrer reader alone.
 */
package app.install.manager;

import android.text.TextUtils;

import app.attribution.base.ZipCommentAttribution;
import app.attribution.referrer.AttributionSource;
import app.attribution.referrer.Referrer;
import app.attribution.referrer.ReferrerCallback;
import app.channel.api.ReferrerReceiver;
import app.install.config.AdjustProvider;
import app.install.config.ExtraInfoProvider;
import app.install.config.GpInstallProvider;
import app.install.config.GpReferrerProvider;
import app.install.config.HuaweiProvider;
import app.install.config.InstallConfig;
import app.install.config.InstallConfigProvider;
import app.install.config.KochavaInfo;
import app.install.config.WalleInfo;
import f.m.feature.loader.log.PLog;
import app.spi.ServiceRegistry;

public class DefaultInstallInfoReader implements ReferrerCallback, AttributionSource {
    private static final String TAG = "DefaultInstallInfoReader";
    /**
     * Read once in the constructor; every later choice of reader depends on it.
     */
    InstallConfig config;
    /**
     * Each reader stays null unless its switch or key in config enabled it, and every method
     * null-checks a reader before using it.
     */
    private AttributionSource zipCommentReader;
    private AttributionSource walleReader;
    private AttributionSource adjustReader;
    private AttributionSource gpReferrerReader;
    private AttributionSource kochavaReader;
    private AttributionSource huaweiReader;
    private AttributionSource gpInstallReader;
    private AttributionSource extraReader;

    public DefaultInstallInfoReader() {
        // Throws IllegalArgumentException when no InstallConfig is registered, so construction
        // fails rather than leaving config null.
        config = InstallConfigProvider.get();
        initProviders();

        // The zip comment reader is created directly, not looked up in ServiceRegistry like the
        // others.
        if (config.isEnableZipComment()) {
            zipCommentReader = new ZipCommentAttribution();
        }

        if (config.isEnableWalle()) {
            walleReader = ServiceRegistry.get(WalleInfo.class);
        }

        if (config.isEnableExtra()) {
            extraReader = ExtraInfoProvider.get();
        }

        // A non-empty adjust token skips the whole else branch, so the GP referrer, kochava, GP
        // install and huawei readers are never built; only zip comment, walle, extra and adjust
        // can exist then.
        if (!TextUtils.isEmpty(config.getAdjustToken())) {
            adjustReader = AdjustProvider.get();
        } else {
            if (config.isEnableGpReferrer()) {
                PLog.debug(TAG, "enableGpReferrer is true");
                gpReferrerReader = GpReferrerProvider.get();
            }

            if (!TextUtils.isEmpty(config.getKochavaKey())) {
                PLog.debug(TAG, "enableKochava is true");
                // The factory comes from ServiceRegistry and is given the same key that enabled
                // it.
                kochavaReader = ServiceRegistry.get(KochavaInfo.KochavaFactory.class).create(config.getKochavaKey());
            }

            if (config.isEnableGpInstall()) {
                gpInstallReader = GpInstallProvider.get();
            }

            if (config.isEnableHuawei()) {
                PLog.debug(TAG, "enableHuaweiReferrer is true");
                huaweiReader = HuaweiProvider.get();
            }

        }
    }

    private void initProviders() {
        if (config == null) {
            throw new IllegalArgumentException("Can not be init ISPInstallConfig");
        }
    }

    /**
     * Returns the reader's referrer only when it is non-null with a non-empty source other than
     * "UNKNOWN"; a null reader or any failed check gives null. Example: a referrer whose source is
     * "UNKNOWN" yields null, so getReferrer moves on to the next reader.
     */
    private Referrer pickInfo(AttributionSource reader) {
        Referrer item = null;
        if (reader != null) {
            Referrer status = reader.getReferrer();
            if (status != null && !TextUtils.isEmpty(status.getSource())
                    && !"UNKNOWN".equals(status.getSource())) {
                item = status;
            }
        }
        return item;
    }


    @Override
    public void onReferrerParsed(String value) {
        PLog.debug("DefaultInstallInfo", "onReceive, gpReferrer" + gpReferrerReader);
        // The raw value reaches only the GP referrer reader, and only when that reader also
        // implements ReferrerCallback; with an adjust token set the reader is null and the value
        // is dropped.
        if (gpReferrerReader != null && gpReferrerReader instanceof ReferrerCallback) {
            ((ReferrerCallback) gpReferrerReader).onReferrerParsed(value);
        }

    }

    // Priority: zip comment, walle, adjust, GP referrer (falling back to kochava/extra when
    // its value is "(not set)"), kochava, extra, huawei, GP install.
    @Override
    public Referrer getReferrer() {
        Referrer referrer = null;

        referrer = pickInfo(zipCommentReader);
        if (referrer != null) {
            return referrer;
        }

        referrer = pickInfo(walleReader);
        if (referrer != null) {
            return referrer;
        }

        // The adjust result does not go through pickInfo: whatever it returns, including null or
        // an "UNKNOWN" source, is final and no later reader is tried.
        if (adjustReader != null) {
            referrer = adjustReader.getReferrer();
            return referrer;
        }

        Referrer gpRef = pickInfo(gpReferrerReader);
        if (gpRef != null) {
            // Worked case: GP campaign "(not set)", kochava campaign empty, extra campaign
            // "spring" returns the extra referrer; if the extra campaign is empty as well, the
            // "(not set)" GP referrer is still returned.
            if ("(not set)".equals(gpRef.getCampaign())) {
                referrer = pickInfo(kochavaReader);
                if (referrer != null && !TextUtils.isEmpty(referrer.getCampaign())) {
                    return referrer;
                }

                referrer = pickInfo(extraReader);
                if (referrer != null && !TextUtils.isEmpty(referrer.getCampaign())) return referrer;
            }
            return gpRef;
        }

        // Kochava and extra must also carry a non-empty campaign, while huawei and GP install
        // below need only pass pickInfo.
        referrer = pickInfo(kochavaReader);
        if (referrer != null && !TextUtils.isEmpty(referrer.getCampaign())) {
            return referrer;
        }

        referrer = pickInfo(extraReader);
        if (referrer != null && !TextUtils.isEmpty(referrer.getCampaign())) {
            return referrer;
        }

        referrer = pickInfo(huaweiReader);
        if (referrer != null) {
            return referrer;
        }

        // Null when no reader produced a usable referrer.
        referrer = pickInfo(gpInstallReader);

        return referrer;
    }

    @Override
    public void setCallback(ReferrerReceiver callback) {
        PLog.debug("DefaultInstallInfo", "start: dispatcher: " + callback
                + ", zipComment: " + zipCommentReader
                + ", walle: " + walleReader
                + ", gpReferrer: " + gpReferrerReader
                + ", kochava: " + kochavaReader
                + ", huaweiInstallReferrer: " + huaweiReader
                + ", gpInstallReferrer: " + gpInstallReader
                + ", adjustAttribution: " + adjustReader);

        // Every built reader receives the same receiver, whatever priority getReferrer would give
        // it.
        if (zipCommentReader != null) {
            zipCommentReader.setCallback(callback);
        }

        if (walleReader != null) {
            walleReader.setCallback(callback);
        }

        if (gpReferrerReader != null) {
            gpReferrerReader.setCallback(callback);
        }

        if (kochavaReader != null) {
            kochavaReader.setCallback(callback);
        }

        if (huaweiReader != null) {
            huaweiReader.setCallback(callback);
        }
        if (gpInstallReader != null) {
            gpInstallReader.setCallback(callback);
        }

        if (adjustReader != null) {
            adjustReader.setCallback(callback);
        }

        if (extraReader != null) {
            extraReader.setCallback(callback);
        }

    }
}
