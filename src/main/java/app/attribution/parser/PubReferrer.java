/*
 * Referrer of TYPE_2 whose pub and subpub values come from a JSON object parsed by ParamCodec.
 */
package app.attribution.parser;

import android.text.TextUtils;

import app.attribution.referrer.AbstractReferrer;
import app.storage.ParamCodec;
import app.install.manager.InstallSources;

import java.util.Map;

public class PubReferrer extends AbstractReferrer {
    public PubReferrer(String referrerUrl) {
        super(referrerUrl);
    }

    @Override
    public String getSource() {
        return get(PUB_KEY);
    }

    @Override
    public String getCampaign() {
        return get(SUBPUB_KEY);
    }

    @Override
    public int getType() {
        return TYPE_2;
    }

    @Override
    protected Map<String, String> parseParams() {
        if (TextUtils.isEmpty(referrerUrl)) {
            return null;
        }

        // A string wrapped in braces is taken as JSON already; anything else is decoded first. The
        // decoded text replaces referrerUrl, so getReferrerUrl afterwards returns the decoded
        // form.
        if (referrerUrl.startsWith("{") && referrerUrl.endsWith("}")) {
            // Do nothing, it's a json string.
        } else {
            referrerUrl = ParamCodec.decode(referrerUrl);
        }
        return ParamCodec.parseJsonParams(referrerUrl, true, InstallSources.getSources());
    }
}
