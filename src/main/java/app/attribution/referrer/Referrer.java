/*
 * Joins parameter access and type code into one referrer contract, and adds parameter loading.
 */
package app.attribution.referrer;

public interface Referrer extends ReferrerParams, ReferrerType {
    public void loadParams();
}
