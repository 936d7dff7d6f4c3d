/*
 * Callback that takes one referrer string through onReferrerParsed.
 */
package app.attribution.referrer;

public interface ReferrerCallback {
    public void onReferrerParsed(String referrerUrl);
}
