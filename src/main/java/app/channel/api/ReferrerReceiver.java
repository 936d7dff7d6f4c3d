/*
 * Receiver that ZipCommentAttribution calls with its current referrer.
 */
package app.channel.api;

import app.attribution.referrer.Referrer;

public interface ReferrerReceiver {
    public void onReferrer(Referrer referrer);
}
