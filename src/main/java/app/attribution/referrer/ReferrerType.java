/*
 * Numeric referrer type codes: NmtpReferrer reports TYPE_1, PubReferrer TYPE_2, and UtmReferrer
 * whatever code its constructor receives.
 */
package app.attribution.referrer;

public interface ReferrerType {

    public static final int TYPE_1 = 60000;

    public static final int TYPE_2 = 60001;

    public static final int TYPE_3 = 60002;

    public static final int TYPE_4 = 60003;

    public static final int TYPE_5 = 60004;

    public static final int TYPE_6 = 60005;

    public static final int TYPE_7 = 60006;

    public static final int TYPE_8 = 60007;

    public static final int TYPE_9 = 60008;

    public int getType();

}
