package vector.design.ui.nav

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavBarTest {

    @Test
    fun sectionsShowTheTitleAndRunTheIconClick() {
        val context = RuntimeEnvironment.getApplication()
        val bar = NavBar(context)
        bar.mid.addText {
            text("Settings")
        }
        var clicked = false
        val icon = bar.end.addIcon {
            icon(android.R.drawable.ic_menu_more)
            onClick { clicked = true }
        }

        val title = bar.mid.getChildAt(0) as TextView
        assertEquals("Settings", title.text.toString())
        icon.performClick()
        assertTrue(clicked)
    }
}
