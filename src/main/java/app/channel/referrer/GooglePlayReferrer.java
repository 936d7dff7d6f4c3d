/*
 * Reads the Google Play Install Referrer and passes it to the attribution base class. onAttach
 * builds the client once and starts a connection. The setup callback moves the work onto
 * TaskExecutor, where handleResponseCode fetches details only on OK and then ends the connection.
 * handleReferrerDetails converts the timestamps, stores everything in PrefsStore, refreshes the
 * inherited referrer and notifies the callback. init restores a previously stored referrer and
 * entity from PrefsStore.
 */
package app.channel.referrer;

import android.text.TextUtils;

import com.pellerix.feature.channel.entity.GpReferrerEntity;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.annotation.Feature;
import app.attribution.base.AbstractAttribution;
import app.attribution.parser.UtmReferrer;
import app.attribution.referrer.Referrer;
import app.install.config.GpInstallInfo;
import app.install.config.InstallConfig;
import app.storage.PrefsStore;
import app.util.task.TaskExecutor;
import f.m.feature.loader.EditorHelper;
import f.m.feature.loader.ServiceLocator;
import f.m.feature.loader.log.PLog;

@Feature
public class GooglePlayReferrer extends AbstractAttribution implements InstallReferrerStateListener, GpInstallInfo {

    private static final String TAG2 = "GpInstallReferrer";

    /**
     * PrefsStore keys for the last response code, the raw referrer string, and the click and
     * install times in milliseconds.
     */
    public static final String RESPONSE_CODE_KEY = "k_response_code";
    public static final String REFERRER_KEY = "k_referrer";
    public static final String CLICK_TIME_KEY = "k_click_time";
    public static final String INSTALL_TIME_KEY = "k_install_time";

    private InstallReferrerClient referrerClient;

    /**
     * Snapshot of the last referrer result; it stays null until init finds a stored referrer or
     * details arrive.
     */
    private GpReferrerEntity referrerEntity;

    /**
     * A null response, which comes from every non-OK code or from a failed fetch, ends here
     * without notifying the callback. Otherwise timestamps go from seconds to milliseconds, so
     * 1,700 s becomes 1,700,000 ms. Any exception while storing is printed, and the callback still
     * runs when both callback and referrer are set.
     */
    private void handleReferrerDetails(int responseCode, ReferrerDetails response) {
        if (response == null) return;

        try {
            if (response.getInstallReferrer() != null) {
                PLog.info(TAG2, "InstallReferrer: %s, referer click time: %d, referer install time: %d", response.getInstallReferrer(), response.getReferrerClickTimestampSeconds(), response.getInstallBeginTimestampSeconds());
            }
            long clickTimes = response.getReferrerClickTimestampSeconds() * 1000l;
            long installTimes = response.getInstallBeginTimestampSeconds() * 1000l;

            referrerEntity = new GpReferrerEntity(responseCode, response.getInstallReferrer(), clickTimes, installTimes);

            PrefsStore.putInt(RESPONSE_CODE_KEY, responseCode);
            PrefsStore.putString(REFERRER_KEY, response.getInstallReferrer());
            PrefsStore.putLong(CLICK_TIME_KEY, clickTimes);
            PrefsStore.putLong(INSTALL_TIME_KEY, installTimes);

            updateReferrer(response.getInstallReferrer());

            EditorHelper.getEditor("install_referrer")
                    .put("referrer", response.getInstallReferrer())
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (callback != null && referrer != null) {
            callback.onReferrer(referrer);
        }
    }

    /**
     * Only the OK branch retrieves details. endConnection runs even if getInstallReferrer threw,
     * and its own failure is caught, so handleReferrerDetails is always reached.
     */
    private void handleResponseCode(int responseCode) {
        ReferrerDetails response = null;

        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:// Connection established.
                try {
                    PLog.info(TAG2, "InstallReferrer connected");

                    response = referrerClient.getInstallReferrer();
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                try {
                    referrerClient.endConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:// API not available on the current Play Store app.
                PLog.warn(TAG2, "InstallReferrer not supported-2");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:// Connection could not be established.
                PLog.warn(TAG2, "InstallReferrer not supported-1");
                break;
            default:
                PLog.warn(TAG2, "responseCode not found.");
        }
        handleReferrerDetails(responseCode, response);
    }

    /**
     * The client is created on the first attach and kept in the field, so each later attach starts
     * a new connection on the same client.
     */
    @Override
    protected void onAttach() {
        if (referrerClient == null) {
            referrerClient = InstallReferrerClient.newBuilder(
                    ServiceLocator.load(InstallConfig.class).getContext()
            ).build();
        }

        try {
            referrerClient.startConnection(this);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Rebuilds state from PrefsStore only when a referrer string was saved. Missing numeric values
     * default to 4 for the response code and 0 for the times.
     */
    @Override
    protected void init() {
        String referrer = PrefsStore.getString(REFERRER_KEY, "");
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        updateReferrer(referrer);

        referrerEntity = new GpReferrerEntity(
                PrefsStore.getInt(RESPONSE_CODE_KEY, 4),
                PrefsStore.getString(REFERRER_KEY, ""),
                PrefsStore.getLong(CLICK_TIME_KEY, 0l),
                PrefsStore.getLong(INSTALL_TIME_KEY, 0l)
        );
    }

    /**
     * Wraps the URL in a UtmReferrer with this source's fixed type code.
     */
    @Override
    protected Referrer createReferrer(String referrerUrl) {
        return new UtmReferrer(60003, referrerUrl);
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        PLog.info(TAG2, "Install Referrer service disconnected");
    }

    /**
     * Defers processing to TaskExecutor instead of doing it inside the listener callback.
     */
    @Override
    public void onInstallReferrerSetupFinished(final int responseCode) {
        TaskExecutor.execute(() -> handleResponseCode(responseCode));
    }

    /**
     * Returns null if no referrer was ever received or stored.
     */
    public GpReferrerEntity getReferrerEntity() {
        return referrerEntity;
    }
}
