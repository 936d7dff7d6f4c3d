/*
 * Shared keys, separators and accessors for referrers. Implementers expose the raw string, single
 * values by key, and the derived source and campaign.
 */
package app.attribution.referrer;

public interface ReferrerParams {

    String NET = "net";
    String CAM = "cam";
    String ADG = "adg";
    String CRE = "cre";
    String CL = "cl";
    String ADID = "adid";
    String UNKNOWN_VALUE = "UNKNOWN";

    char QUESTION_MARK = '?';

    /**
     * PARAM_SEPARATOR and KEY_VALUE_SEPARATOR split strings such as utm_source=x&utm_campaign=y,
     * as UtmReferrer does.
     */
    char PARAM_SEPARATOR = '&';

    char KEY_VALUE_SEPARATOR = '=';

    /**
     * ALT_SEPARATOR and EQUALS_SEPARATOR split zip-comment strings such as pub=a`subpub=b once the
     * NMTP: prefix is removed.
     */
    char ALT_SEPARATOR = '`';

    char EQUALS_SEPARATOR = '=';

    char SPACE = ' ';

    char COLON = ':';

    String NMTP_PREFIX = "NMTP:";

    String getReferrerUrl();

    String get(String key);

    String getSource();

    String getCampaign();

    String PUB_KEY = "pub";
    String SUBPUB_KEY = "subpub";
    String CLICK_ID_KEY = "clickid";

    String DEEP_ID_KEY = "deepid";

    // UTM parameters.
    String UTM_SOURCE_KEY = "utm_source";
    String UTM_CAMPAIGN_KEY = "utm_campaign";
    String UTM_MEDIUM_KEY = "utm_medium";
    String UTM_TERM_KEY = "utm_term";
    String UTM_CONTENT_KEY = "utm_content";

    String YOUTUBE_ADS_KEY = "youtubeads";
    String REFERRER_KEY = "referrer";

    String NOT_SET_VALUE = "(not set)";
    String GOOGLE_PLAY_VALUE = "google-play";

    String TT_SOURCE = "tt";
    String TN_SOURCE = "tn";
}
