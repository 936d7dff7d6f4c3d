package vector.ext

import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileOpsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test(timeout = 10_000)
    fun deleteRecursivelyEndsWhenAChildCannotBeDeleted() {
        val dir = tmp.newFolder("cache")
        // A file the app may not delete, as one left with other permissions.
        val locked = object : File(dir, "locked") {
            override fun delete() = false
        }
        locked.createNewFile()
        val root = object : File(dir.path) {
            override fun listFiles(): Array<File> = arrayOf(locked)
        }
        assertFalse(root.deleteRecursively())
        assertTrue(locked.exists())
    }
}
