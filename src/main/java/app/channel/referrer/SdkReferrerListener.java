/*
 * Receives a referrer string pushed through ReferrerCallback, stores it, and forwards it to the
 * attribution callback. Delivery waits on onAttach: a referrer that arrives earlier is only
 * stored, then sent once onAttach sets started. init restores a stored referrer without marking it
 * received, so onAttach does not resend it.
 */
package app.channel.referrer;

import android.text.TextUtils;

import app.annotation.Feature;
import app.attribution.base.AbstractAttribution;
import app.attribution.parser.UtmReferrer;
import app.attribution.referrer.Referrer;
import app.attribution.referrer.ReferrerCallback;
import app.install.config.GpReferrerInfo;
import app.storage.PrefsStore;
import f.m.feature.loader.EditorHelper;
import f.m.feature.loader.log.PLog;

@Feature
public class SdkReferrerListener extends AbstractAttribution implements ReferrerCallback, GpReferrerInfo {
	
    private static final String TAG3 = "GpReferrer";

	public static final String STORED_REFERRER_KEY = "key_gp_referrer_info";

    /**
     * started gates notification in onReferrerParsed, and referrerReceived records a referrer that
     * arrived in this run so onAttach can send it afterwards.
     */
    private boolean started = false;
	private boolean referrerReceived = false;

    @Override
    public void onReferrerParsed(String referrerUrl) {
        // Empty strings are ignored entirely and do not set referrerReceived.
        if (TextUtils.isEmpty(referrerUrl)) return;
	    referrerReceived = true;
        PLog.debug(TAG3, "onReceive: referrer: " + referrerUrl + ", isStarted: " + started + ", dispatcher: " + callback + ", parser: " + referrer);

        EditorHelper.getEditor("gp_referrer")
                .put("referrer", referrerUrl)
                .apply();

	    PrefsStore.putString(STORED_REFERRER_KEY, referrerUrl);

	    updateReferrer(referrerUrl);

        if (started && callback != null && referrer != null) {
            callback.onReferrer(referrer);
        }
    }

    @Override
    protected void init() {
	    String referrer = PrefsStore.getString(STORED_REFERRER_KEY, "");
	    if (TextUtils.isEmpty(referrer)) return;

	    updateReferrer(referrer);
    }

    @Override
    protected void onAttach() {
        started = true;

        if (callback != null && referrer != null && referrerReceived) {
            callback.onReferrer(referrer);
        }
    }

	@Override
	protected Referrer createReferrer(String referrerUrl) {
		return new UtmReferrer(60002, referrerUrl);
	}

}
