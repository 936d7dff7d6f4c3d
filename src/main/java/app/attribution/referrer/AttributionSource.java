/*
 * Contract for a source that holds a referrer and accepts a receiver to notify.
 */
package app.attribution.referrer;

import app.channel.api.ReferrerReceiver;

public interface AttributionSource {
    public Referrer getReferrer();
    public void setCallback(ReferrerReceiver receiver);
}
