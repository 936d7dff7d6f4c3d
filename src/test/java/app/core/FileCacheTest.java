package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
