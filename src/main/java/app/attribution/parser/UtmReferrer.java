/*
 * Referrer for ampersand-separated key=value strings with utm_ keys; its type code comes from the
 * caller. parseParams decodes the string if it is encoded and splits it with ParamCodec. It adds a
 * youtubeads entry when the raw string contains that word.
 */
package app.attribution.parser;

import android.text.TextUtils;

import app.attribution.referrer.AbstractReferrer;
import app.storage.ParamCodec;
import app.install.manager.InstallSources;

import java.util.HashMap;
import java.util.Map;

public class UtmReferrer extends AbstractReferrer {

    private int type;

    public UtmReferrer(int type, String referrerUrl) {
        super(referrerUrl);
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getSource() {
        // When utm_source is missing or empty, the youtubeads entry is used instead. parseParams
        // stores the key itself as that entry's value, so the source becomes "youtubeads".
        String ret = get(UTM_SOURCE_KEY);
        if (TextUtils.isEmpty(ret)) {
            ret = get(YOUTUBE_ADS_KEY);
        }
        return ret;
    }

    @Override
    public String getCampaign() {
        return get(UTM_CAMPAIGN_KEY);
    }

    @Override
    protected Map<String, String> parseParams() {
        if (TextUtils.isEmpty(referrerUrl)) {
            return null;
        }

        String encodingKey = referrerUrl;

        referrerUrl = encodingKey;

        if (ParamCodec.isEncoded(encodingKey)) {
            encodingKey = ParamCodec.decode(referrerUrl);
        }

        Map<String, String> utmMap = ParamCodec.parseParams(encodingKey, PARAM_SEPARATOR, KEY_VALUE_SEPARATOR, true, InstallSources.getSources());


        String youtubeAdsValue = "";

        // The check runs on the raw, undecoded string, so the word appearing only after decoding
        // is not detected.
        if (referrerUrl.contains(YOUTUBE_ADS_KEY)) {
            youtubeAdsValue = YOUTUBE_ADS_KEY;
        }

        if (!TextUtils.isEmpty(youtubeAdsValue)) {
            // If the split yields null, a new map is made so the youtubeads entry still appears.
            if (null == utmMap) {
                utmMap = new HashMap<>();
            }
            utmMap.put(YOUTUBE_ADS_KEY, youtubeAdsValue);
        }
        return utmMap;
    }
}
