package app.attribution.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.attribution.referrer.AbstractReferrer;
import app.attribution.referrer.ReferrerType;

@RunWith(RobolectricTestRunner.class)
public class ReferrerParsersTest {

    private static AbstractReferrer loaded(AbstractReferrer referrer) {
        referrer.loadParams();
        return referrer;
    }

    @Test
    public void eachParserReadsSourceAndCampaign() {
        AbstractReferrer utm = loaded(new UtmReferrer(ReferrerType.TYPE_3,
                "utm_source=google-play&utm_medium=organic&utm_campaign=spring"));
        assertEquals("google-play", utm.getSource());
        assertEquals("spring", utm.getCampaign());
        assertEquals("organic", utm.get("utm_medium"));
        assertEquals(ReferrerType.TYPE_3, utm.getType());

        AbstractReferrer nmtp = loaded(new NmtpReferrer("NMTP:pub=fb`subpub=ad1`clickid=c7"));
        assertEquals("fb", nmtp.getSource());
        assertEquals("ad1", nmtp.getCampaign());
        assertEquals("c7", nmtp.get("clickid"));

        AbstractReferrer pub = loaded(new PubReferrer("{\"pub\":\"tt\",\"subpub\":\"c9\"}"));
        assertEquals("tt", pub.getSource());
        assertEquals("c9", pub.getCampaign());
    }
}
