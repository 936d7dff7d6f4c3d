package app.preferences.init

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiProcessPreferencesTest {

    @Test
    fun roundTripThroughTheProvider() {
        val context = RuntimeEnvironment.getApplication()
        // App installed the multi-process preferences, served by the manifest's provider.
        val prefs = PreferenceInitializer.PreferencesBuilder().withName("room").withMultiProcess(true).build()

        assertTrue(prefs.putString("name", "Lobby"))
        assertTrue(prefs.putInt("seats", 8))
        assertTrue(prefs.putBoolean("locked", true))
        assertEquals("Lobby", prefs.getString("name", ""))
        assertEquals(8, prefs.getInt("seats", 0))
        assertTrue(prefs.getBoolean("locked", false))
        assertEquals(3L, prefs.getLong("missing", 3L))
        assertEquals(setOf("name", "seats", "locked"), prefs.getAllKeys().toSet())

        // The values live in the provider's store, in the named file.
        val file = context.getSharedPreferences("room", 0)
        assertEquals("Lobby", file.getString("name", null))

        assertTrue(prefs.remove("name"))
        assertFalse(prefs.contains("name"))
        assertTrue(prefs.clear())
        assertEquals(0, prefs.getAllKeys().size)
    }
}
