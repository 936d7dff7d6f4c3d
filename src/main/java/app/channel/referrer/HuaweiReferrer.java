/*
 * Fetches the install referrer from Huawei's HMS install referrer service, following the same flow
 * as the Google Play source but with its own "hu_" PrefsStore keys and its own type code. onAttach
 * connects, the setup callback dispatches handleResponseCode through TaskExecutor, and only code 0
 * fetches details. Those details are then persisted and the callback notified. init restores a
 * stored referrer and entity from an earlier run.
 */
package app.channel.referrer;

import android.text.TextUtils;

import com.pellerix.feature.channel.entity.GpReferrerEntity;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;

import app.annotation.Feature;
import app.attribution.base.AbstractAttribution;
import app.attribution.parser.UtmReferrer;
import app.attribution.referrer.Referrer;
import app.install.config.HuaweiInstallInfo;
import app.install.config.InstallConfig;
import app.storage.PrefsStore;
import app.util.task.TaskExecutor;
import f.m.feature.loader.EditorHelper;
import f.m.feature.loader.ServiceLocator;
import f.m.feature.loader.log.PLog;

@Feature
public class HuaweiReferrer extends AbstractAttribution implements InstallReferrerStateListener, HuaweiInstallInfo {

    private static final String TAG4 = "HuaweiInstallReferrer";

    /**
     * These separate keys keep this source's stored values from overwriting the Google Play ones.
     */
    public static final String RESPONSE_CODE_KEY = "hu_response_code";
    public static final String REFERRER_KEY = "hu_referrer";
    public static final String CLICK_TIME_KEY = "hu_click_time";
    public static final String INSTALL_TIME_KEY = "hu_install_time";

    private InstallReferrerClient referrerClient;
    /**
     * Reuses GpReferrerEntity to hold Huawei results; it stays null until init or a response fills
     * it.
     */
    private GpReferrerEntity referrerEntity;

    /**
     * A null response stops here without notifying the callback. The storage steps run without a
     * try block, so an exception from them leaves the method before the callback is reached.
     */
    private void handleReferrerDetails(int responseCode, ReferrerDetails response) {
        if (response == null) return;

	    if (response.getInstallReferrer() != null) {
		    PLog.info(TAG4, "InstallReferrer: %s, referer click time: %d, referer install time: %d", response.getInstallReferrer(), response.getReferrerClickTimestampSeconds(), response.getInstallBeginTimestampSeconds());
	    }
	    // Converts seconds to milliseconds, so 42 s becomes 42,000 ms.
	    long clickTimes = response.getReferrerClickTimestampSeconds() * 1000l;
	    long installTimes = response.getInstallBeginTimestampSeconds() * 1000l;

	    referrerEntity = new GpReferrerEntity(responseCode, response.getInstallReferrer(), clickTimes, installTimes);

	    PrefsStore.putInt(RESPONSE_CODE_KEY, responseCode);
	    PrefsStore.putString(REFERRER_KEY, response.getInstallReferrer());
	    PrefsStore.putLong(CLICK_TIME_KEY, clickTimes);
	    PrefsStore.putLong(INSTALL_TIME_KEY, installTimes);

	    updateReferrer(response.getInstallReferrer());

	    // Also records the raw referrer under the "install_referrer" editor name that the Google
	    // Play source writes as well.
	    EditorHelper.getEditor("install_referrer")
			    .put("referrer", response.getInstallReferrer())
			    .apply();

        if (callback != null && referrer != null) {
            callback.onReferrer(referrer);
        }
    }

    /**
     * Codes are matched as plain integers. Code 0 alone requests details, and it closes the
     * connection even if that request threw.
     */
    private void handleResponseCode(int responseCode) {
        ReferrerDetails response = null;

        switch (responseCode) {
            case 0:// Connection established.
                try {
                    PLog.info(TAG4, "InstallReferrer connected");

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
            case 1:
                PLog.warn(TAG4, "InstallReferrer not supported-1");
                break;
            case 2:
                PLog.warn(TAG4, "InstallReferrer not supported-2");
                break;
            default:
                PLog.warn(TAG4, "responseCode not found.");
        }
        handleReferrerDetails(responseCode, response);
    }

    /**
     * Creates the client once from the InstallConfig context and starts connecting; a failure here
     * is only printed.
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

    @Override
    protected Referrer createReferrer(String referrerUrl) {
	    return new UtmReferrer(60004, referrerUrl);
    }

    /**
     * Restores nothing when no referrer was stored. Otherwise the entity uses defaults of 4 and 0
     * for any missing fields.
     */
    @Override
    protected void init() {
	    String referrer = PrefsStore.getString(REFERRER_KEY, "");
	    if (TextUtils.isEmpty(referrer)) return;

	    updateReferrer(referrer);

	    referrerEntity = new GpReferrerEntity(
			    PrefsStore.getInt(RESPONSE_CODE_KEY, 4),
			    PrefsStore.getString(REFERRER_KEY, ""),
			    PrefsStore.getLong(CLICK_TIME_KEY, 0l),
			    PrefsStore.getLong(INSTALL_TIME_KEY, 0l)
	    );
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        PLog.info(TAG4, "Install Referrer service disconnected");
    }

    /**
     * Runs the handling through TaskExecutor rather than inside the service callback.
     */
    @Override
    public void onInstallReferrerSetupFinished(final int responseCode) {
	    TaskExecutor.execute(() -> handleResponseCode(responseCode));
    }

    /**
     * Stays null until a referrer is stored or received.
     */
    public GpReferrerEntity getReferrerEntity() {
        return referrerEntity;
    }
}
