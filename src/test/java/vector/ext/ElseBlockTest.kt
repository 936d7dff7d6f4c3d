package vector.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ElseBlockTest {

    @Test
    fun elseBlockRunsOnlyForNull() {
        var runs = 0
        val missing: String? = null
        assertNull(missing.elseBlock { runs++ })
        assertEquals("x", "x".elseBlock { runs += 10 })
        assertEquals(1, runs)
    }
}
