/*
 * Referrer of TYPE_1 that reads pub and subpub from a backtick-separated key=value string, such as
 * a zip comment. parseParams decodes the string when ParamCodec reports it as encoded and removes
 * the NMTP: prefix. It then splits the text with ParamCodec, passing the install sources list.
 */
package app.attribution.parser;

import android.text.TextUtils;

import app.attribution.referrer.AbstractReferrer;
import app.storage.ParamCodec;
import app.install.manager.InstallSources;

import lib.annotation.Marker;

import java.util.Map;

@Marker
public class NmtpReferrer extends AbstractReferrer {
    public NmtpReferrer(String referrerUrl) {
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
        return TYPE_1;
    }

    @Override
    protected Map<String, String> parseParams() {
        if (TextUtils.isEmpty(referrerUrl)) {
            return null;
        }

        String encoded = referrerUrl;

        if (ParamCodec.isEncoded(referrerUrl)) {
            encoded = ParamCodec.decode(referrerUrl);
        }

        if (encoded.startsWith(NMTP_PREFIX)) {
            // replace removes every occurrence of the prefix, not only the leading one.
            encoded = encoded.replace(NMTP_PREFIX, "");
        }

        return ParamCodec.parseParams(encoded, ALT_SEPARATOR, EQUALS_SEPARATOR, true, InstallSources.getSources());
    }
}
