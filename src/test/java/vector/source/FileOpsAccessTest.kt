package vector.source

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = FileOpsTest.TestApp::class)
class FileOpsAccessTest {

    @Test
    fun fileOutsideProviderPathsIsNotAccessible() {
        val context: Context = RuntimeEnvironment.getApplication()
        assertFalse(FileOps.isFileAccessible(File(context.dataDir, "logs"), context))
    }
}
