package vector.ext

import java.io.ByteArrayInputStream
import java.io.SequenceInputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class StreamExtKtTest {

    @Test
    fun readStringReadsPastWhatIsAvailable() {
        // available() counts only the first part, as with a stream that arrives in pieces.
        val stream = SequenceInputStream(
            ByteArrayInputStream("ab".toByteArray()),
            ByteArrayInputStream("cd".toByteArray())
        )
        assertEquals("abcd", stream.readString())
    }
}
