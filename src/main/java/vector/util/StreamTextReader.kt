package vector.util

import java.io.InputStream
import vector.ext.readString

object StreamTextReader {
    @JvmStatic
    fun readText(stream: InputStream): String = stream.readString()
}
