package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {
    @Test
    public void timestampedValueExpiresAndPlainValueStays() {
        FileCache cache = FileCache.getInstance(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        cache.put("fresh", now + "-60 {\"a\":1}");
        cache.put("stale", (now - 120_000) + "-60 {\"a\":2}");
        cache.put("plain", "value");

        assertEquals("{\"a\":1}", cache.get("fresh"));
        assertNull(cache.get("stale"));
        assertNull(cache.get("stale"));
        assertEquals("value", cache.get("plain"));
    }

    @Test(timeout = 60_000)
    @Config(application = android.app.Application.class)
    public void valuePutAgainAndAgainIsKept() {
        FileCache cache = FileCache.getInstance(RuntimeEnvironment.getApplication());
        String options = "o".repeat(10_000);
        for (int i = 0; i < 600; i++) {
            cache.put("options", options + i);
        }
        assertEquals(options + 599, cache.get("options"));
    }
}
