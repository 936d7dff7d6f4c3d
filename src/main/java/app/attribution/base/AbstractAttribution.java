/*
 * Base for attribution sources that hold one current referrer and a receiver. The constructor
 * calls the subclass's init, and setCallback stores the receiver before calling onAttach.
 * Subclasses pass new referrer strings to updateReferrer, which builds the object through
 * createReferrer.
 */
package app.attribution.base;

import f.m.feature.loader.log.PLog;
import app.attribution.referrer.AttributionSource;
import app.attribution.referrer.Referrer;
import app.channel.api.ReferrerReceiver;

public abstract class AbstractAttribution implements AttributionSource {
    private static String TAG = "AbstractAttribution";

    protected Referrer referrer = null;
    protected ReferrerReceiver callback = null;

    /**
     * init runs inside the superclass constructor, before subclass field initializers, so a
     * subclass field given an initializer will overwrite anything init stored in it.
     */
    public AbstractAttribution() {
        init();
    }

    @Override
    public Referrer getReferrer() {
        return referrer;
    }

    @Override
    public void setCallback(ReferrerReceiver callback) {
        this.callback = callback;
        onAttach();
    }

    protected abstract void onAttach();

    protected abstract void init();

    protected abstract Referrer createReferrer(String referrerUrl);

    protected void updateReferrer(String referrerUrl) {
        if (referrerUrl == null) {
            return;
        }

        // A string equal to the current one, ignoring case, keeps the existing referrer and its
        // already parsed params.
        if (referrer != null && referrerUrl.equalsIgnoreCase(referrer.getReferrerUrl())) {
            return;
        }

        PLog.debug(TAG,"referrer: " + referrerUrl);

        referrer = createReferrer(referrerUrl);
    }
}
