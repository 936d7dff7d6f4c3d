package vector.source

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.io.ObjectInputStream

/** FileProvider keeps its roots per authority for the JVM, so each class holds one case. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FileOpsTest.TestApp::class)
class FileOpsTest {

    class TestApp : vector.AppTestEx()

    @Test
    fun writeObjectSavesTheObject() {
        val context: Context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "saved.obj")
        FileOps.writeObject(file, "saved", context)
        assertEquals("saved", ObjectInputStream(file.inputStream()).use { it.readObject() })
    }
}
