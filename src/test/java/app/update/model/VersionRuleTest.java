package app.update.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class VersionRuleTest {
    private static VersionRule rule(String json) {
        return new Gson().fromJson(json, VersionRule.class);
    }

    @Test
    public void boundsAndListDecideTheRange() {
        VersionRule both = rule("{\"min_verc\":100,\"max_verc\":200}");
        assertTrue(both.isVersionAllowed(100));
        assertTrue(both.isVersionAllowed(200));
        assertFalse(both.isVersionAllowed(99));
        assertFalse(both.isVersionAllowed(201));

        VersionRule lower = rule("{\"min_verc\":100}");
        assertTrue(lower.isVersionAllowed(5000));
        assertFalse(lower.isVersionAllowed(99));

        VersionRule upper = rule("{\"max_verc\":200}");
        assertTrue(upper.isVersionAllowed(1));
        assertFalse(upper.isVersionAllowed(201));

        VersionRule list = rule("{\"min_verc\":1,\"max_verc\":1000,\"vercs\":[150,170]}");
        assertTrue(list.isVersionAllowed(170));
        assertFalse(list.isVersionAllowed(160));
    }
}
