/*
 * Parses parameters lazily for referrers: get calls loadParams, which fills the map from the
 * subclass's parseParams.
 */
package app.attribution.referrer;

import android.text.TextUtils;

import java.util.Map;

public abstract class AbstractReferrer implements Referrer {
    protected String referrerUrl = null;

    private Map<String, String> params = null;

    public AbstractReferrer(String referrerUrl) {
        this.referrerUrl = referrerUrl;
    }

    @Override
    public void loadParams() {
        // Only a non-empty map is kept. A null or empty result makes parseParams run again on each
        // later get.
        if (params != null && !params.isEmpty()) {
            return;
        }

        params = parseParams();
    }

    @Override
    public String getReferrerUrl() {
        return referrerUrl;
    }

    @Override
    public String get(String key) {
        loadParams();

        if (TextUtils.isEmpty(key)) {
            return null;
        }

        return null == params ? null : params.get(key);
    }

    protected abstract Map<String, String> parseParams();
}
